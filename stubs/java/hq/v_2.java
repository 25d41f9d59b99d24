// Stand-in for Firebase Realtime Database's StringNode (not served here), under its minified name: a String value.
package hq;

public final class v_2 extends LeafNode {
    public v_2(Object value, s_2 priority) {
        super(value, priority);
    }
}
