// Stand-in for an SDK connection task under its minified name (not served): it holds the
// connection, its callback and its kind; with no SDK behind it there is nothing to run.
package vp;

public final class a_2 implements Runnable {
    public final cq.b_2 connection;
    public final zp.d0_2 callback;
    public final int kind;

    public a_2(cq.b_2 connection, zp.d0_2 callback, int kind) {
        this.connection = connection;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
