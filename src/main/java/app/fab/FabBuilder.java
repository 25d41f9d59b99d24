package app.fab;

import fab.CustomClickListener;

/** Listener of the floating button: hands each value on to its target. */
public interface FabBuilder extends CustomClickListener {
    void dispatch(Object obj);
}
