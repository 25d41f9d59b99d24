/*
 * Abstract binding that keeps a ConstraintLayout container and its TextView, both final and
 * assigned once by the subclass constructor. It registers zero observed fields with
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTextBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final ConstraintLayout container;
    public final TextView text;

    public LayoutTextBinding(Object obj, View view, ConstraintLayout container, TextView text) {
        super(obj, view, 0);
        this.container = container;
        this.text = text;
    }
}
