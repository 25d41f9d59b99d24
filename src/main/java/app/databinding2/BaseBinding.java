/*
 * Abstract data-binding base whose constructor only reorders its arguments into ViewDataBinding's
 * order of binding component, root view and local-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(final View view, final int n, final Object o) {
        super(o, view, n);
    }
}
