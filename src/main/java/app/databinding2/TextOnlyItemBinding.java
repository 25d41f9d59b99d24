package app.databinding2;

import android.view.View;
import android.widget.TextView;

import n2.e_2;

public abstract class TextOnlyItemBinding extends e_2 {
    public final TextView textView;

    /**
     * Same shape as TextOnlyBinding. The single text view is stored unchanged.
     */
    public TextOnlyItemBinding(Object component, View view, TextView textView) {
        super(view, 0,component);
        this.textView = textView;

    }

    public static final int DEFAULT_VIEW_TYPE = 0;



}
