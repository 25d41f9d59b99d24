package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import n2.e_2;

/**
 * Unlike its siblings, this constructor takes the binding component last.
 */
public abstract class TextCardBinding extends e_2 {

    public final TextView label;
    public final ConstraintLayout container;

    public TextCardBinding(View view, TextView label, ConstraintLayout container, Object dataBindingComponent) {
        super(view, 0, dataBindingComponent);
        this.label = label;
        this.container = container;
    }

}
