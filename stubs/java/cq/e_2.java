// Stand-in for an SDK value transformer type under its minified name (not served): h(context,
// skip, value) gives the value to use.
package cq;

public interface e_2 {
    Object h(zp.h_2 context, Object skip, Object value);
}
