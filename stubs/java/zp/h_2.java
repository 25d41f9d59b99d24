// Stand-in for an SDK context type under its minified name (not served).
package zp;

public interface h_2 {
}
