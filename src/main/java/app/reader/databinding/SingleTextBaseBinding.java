/*
 * Base data-binding class for a single-text cell, holding its title view and the SingleTextItem
 * that the generated subclass binds to the title's click listener.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.reader.items.SingleTextItem;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    public static final int bindingIndex;

    public SingleTextItem item;

    public final TextView title;

    static {
        bindingIndex = 0;
    }

    public SingleTextBaseBinding(Object bindingComponent, View view,
                                 TextView title) {
        // The 0 tells ViewDataBinding that no fields are observed; bindingIndex is likewise always
        // 0.
        super(bindingComponent, view, 0);
        this.title = title;
    }
}
