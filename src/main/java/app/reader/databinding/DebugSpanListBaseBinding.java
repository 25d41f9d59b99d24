/*
 * Abstract holder for the RecyclerView of the debug span list, which DebugSpanListBinding passes
 * in; 0 observed fields are declared to ViewDataBinding.
 */
package app.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DebugSpanListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public DebugSpanListBaseBinding(Object _bindingContext, View _root, RecyclerView recyclerView) {
        super(_bindingContext, _root, 0);
        this.recyclerView = recyclerView;
    }

}
