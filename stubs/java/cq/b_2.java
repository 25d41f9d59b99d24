// Stand-in for an SDK connection type under its minified name (not served).
package cq;

public interface b_2 {
}
