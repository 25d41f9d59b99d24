package nodes;

/** Stand-in for a node of Firebase's realtime database tree (Firebase is not served): the called members. */
public interface Node {
    Node getPriority();

    Object getValue();

    boolean isLeafNode();

    boolean isEmpty();

    Node updatePriority(Node priority);
}
