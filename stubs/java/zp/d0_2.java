// Stand-in for an SDK callback type under its minified name (not served).
package zp;

public interface d0_2 {
}
