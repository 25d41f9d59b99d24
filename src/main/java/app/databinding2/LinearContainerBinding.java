/*
 * Abstract binding that stores one LinearLayout under two names, plus a root ConstraintLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final LinearLayout linearContainer;
    public final LinearLayout buttonContainer;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public LinearContainerBinding(final Object bindingComponent, final View root, final LinearLayout linearLayout, final ConstraintLayout constraintLayout) {
        super(bindingComponent, root, 0);
        this.linearContainer = linearLayout;
        // buttonContainer and linearContainer refer to one LinearLayout.
        this.buttonContainer = this.linearContainer;
        this.rootLayout = constraintLayout;
    }
}
