// Stand-in for Firebase Realtime Database's DeferredValueNode (not served here), under its minified name: a server value (a map such as {".sv": "timestamp"}) resolved when written.
package hq;

public final class i_2 extends LeafNode {
    public i_2(Object value, s_2 priority) {
        super(value, priority);
    }
}
