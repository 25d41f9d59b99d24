/*
 * Wraps a value and priority in an immutable leaf; a null value makes it empty, not a leaf.
 */
package factory;

import nodes.Node;

/** Stand-in for Firebase's node factory (Firebase is not served): builds a leaf node for a value. */
public final class NodeFactory {
    private NodeFactory() {
    }

    public static Node fromValue(Object value, Node priority) {
        return new Leaf(value, priority);
    }

    private static final class Leaf implements Node {
        private final Object value;
        private final Node priority;

        Leaf(Object value, Node priority) {
            this.value = value;
            this.priority = priority;
        }

        @Override
        public Node getPriority() {
            return priority != null ? priority : new Leaf(null, null);
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public boolean isLeafNode() {
            return value != null;
        }

        @Override
        public boolean isEmpty() {
            return value == null;
        }

        @Override
        public Node updatePriority(Node newPriority) {
            return new Leaf(value, newPriority);
        }
    }
}
