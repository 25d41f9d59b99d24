package app.databinding2;

import android.view.View;
import android.widget.TextView;

import n2.e_2;

public abstract class TextOnlyBinding extends e_2 {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final TextView textView;

    /**
     * Passes 0 between the view and the component to the superclass, as the sibling bindings do.
     */
    public TextOnlyBinding(Object component, View view, TextView textView) {
        super(view, 0, component);
        this.textView = textView;
    }



}
