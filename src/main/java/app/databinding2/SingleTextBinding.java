/*
 * Abstract binding holding one TextView and a FiltrationViewHolder reference that stays null until
 * a caller assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.ui.events.FiltrationViewHolder;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding
extends ViewDataBinding {
    public final TextView textView;
    public FiltrationViewHolder viewModel;

    public SingleTextBinding(Object object, View view, TextView textView) {
        super(object, view, 0);
        this.textView = textView;
    }
}
