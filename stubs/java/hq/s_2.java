// Stand-in for Firebase Realtime Database's Node (not served here), under its minified name: a value
// in the data tree with its priority.
package hq;

public interface s_2 {
    /** The node's value: a Long, Double, String or Map, or null for the empty node. */
    Object getValue();

    /** The node's priority, the empty node when it has none. */
    s_2 i();

    boolean isEmpty();
}
