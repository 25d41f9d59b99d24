// Stand-in for an SDK listener type under its minified name (not served): e(flag, target) answers
// a request into target; j(connection, callback) starts work on a connection.
package zp;

public interface e0_2 {
    void e(boolean flag, n_2 target);

    void j(cq.b_2 connection, d0_2 callback);
}
