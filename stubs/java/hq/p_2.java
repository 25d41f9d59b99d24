// Stand-in for Firebase Realtime Database's LongNode (not served here), under its minified name: a Long value.
package hq;

public final class p_2 extends LeafNode {
    public p_2(Object value, s_2 priority) {
        super(value, priority);
    }
}
