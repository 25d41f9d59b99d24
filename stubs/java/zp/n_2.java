// Stand-in for an SDK result target under its minified name (not served): g(value) takes the result.
package zp;

public interface n_2 {
    void g(Object value);
}
