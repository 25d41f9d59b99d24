package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import n2.e_2;

import app.reader.items.SingleTextItem;

/**
 * Base for single-text cells; item is assigned after construction and read during binding.
 */
public abstract class SingleTextBaseBinding extends e_2 {
    public static final int bindingIndex;

    public SingleTextItem item;

    public final TextView title;

    static {
        bindingIndex = 0;
    }

    public SingleTextBaseBinding(Object bindingComponent, View view,
                                 TextView title) {
        super(view, 0, bindingComponent);
        this.title = title;
    }
}
