// Stand-in for Firebase Realtime Database's leaf nodes (not served here): a value with a priority.
package hq;

public abstract class LeafNode implements s_2 {
    private final Object value;
    private final s_2 priority;

    protected LeafNode(Object value, s_2 priority) {
        this.value = value;
        this.priority = priority;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public s_2 i() {
        return priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
