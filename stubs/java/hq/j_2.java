// Stand-in for Firebase Realtime Database's DoubleNode (not served here), under its minified name: a Double value.
package hq;

public final class j_2 extends LeafNode {
    public j_2(double value, s_2 priority) {
        super(value, priority);
    }
}
