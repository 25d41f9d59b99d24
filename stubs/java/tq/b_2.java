// Stand-in for an SDK task target type under its minified name (not served).
package tq;

public interface b_2 {
}
