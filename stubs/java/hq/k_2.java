// Stand-in for Firebase Realtime Database's EmptyNode (not served here), under its minified name.
package hq;

public final class k_2 implements s_2 {
    /** The one empty node. */
    public static final k_2 f = new k_2();

    private k_2() {
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public s_2 i() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
