package priority;

import factory.NodeFactory;
import nodes.Node;
import sync.Path;

/** Stand-in for Firebase's priority parser (Firebase is not served): a priority is a leaf node of its value. */
public final class PriorityParser {
    private PriorityParser() {
    }

    public static Node parsePriority(Path path, Object value) {
        return NodeFactory.fromValue(value, null);
    }
}
