package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.ui.events.FiltrationViewHolder;

import n2.e_2;

/**
 * Base holding one text view. viewModel stays null until it is assigned.
 */
public abstract class SingleTextBinding
extends e_2 {
    public final TextView textView;
    public FiltrationViewHolder viewModel;

    public SingleTextBinding(Object object, View view, TextView textView) {
        super(view, 0, object);
        this.textView = textView;
    }
}
