/*
 * Abstract binding base with no view fields. It only forwards the root view, the field count and
 * the binding component.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends ViewDataBinding {

    public static final int NO_FIELDS = 0;

    public EmptyBaseBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
