/*
 * Holds a card's label text and its container layout; the data binding component comes last in
 * this constructor but first in the superclass call.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {

    public final TextView label;
    public final ConstraintLayout container;

    public TextCardBinding(View view, TextView label, ConstraintLayout container, Object dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.label = label;
        this.container = container;
    }

}
