/*
 * Abstract holder for a debug screen's title text and RecyclerView; DebugBulkDetailsBinding fills
 * it in.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DebugBulkDetailsBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Passes 0 as ViewDataBinding's count of observed fields, so no field change triggers a
     * rebind.
     */
    public DebugBulkDetailsBaseBinding(View _root, TextView titleView, RecyclerView recyclerView, Object _bindingContext) {
        super(_bindingContext, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
