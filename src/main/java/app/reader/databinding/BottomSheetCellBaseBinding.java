/*
 * Base data-binding class for a bottom sheet cell, holding its root layout and title view plus the
 * cell holder that the generated subclass reads when it binds the click listener.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bottomsheet.BottomSheetViewHolder;

import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetCellBaseBinding extends ViewDataBinding {

    public static final int bindingIndex;

    public BottomSheetViewHolder cell;

    public final LinearLayout root;
    public final TextView title;

    static {
        bindingIndex = 0;
    }

    public BottomSheetCellBaseBinding(Object bindingComponent, View view,
                                      LinearLayout root,
                                      TextView title) {
        // The 0 tells ViewDataBinding that this layout observes no fields; bindingIndex is
        // likewise always 0.
        super(bindingComponent, view, 0);
        this.root = root;
        this.title = title;
    }
}
