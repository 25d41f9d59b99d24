package app.databinding2;

import android.view.View;

/**
 * All three arguments are passed through unchanged. Unlike sibling bases, the subclass chooses the
 * int.
 */
public abstract class BaseBinding extends n2.e_2 {
    public BaseBinding(final View view, final int n, final Object o) {
        super(view, n, o);
    }
}
