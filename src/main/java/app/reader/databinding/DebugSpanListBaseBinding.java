package app.reader.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the debug span list screen. It holds only its RecyclerView.
 */
public abstract class DebugSpanListBaseBinding extends n2.e_2 {

    public final RecyclerView recyclerView;

    public DebugSpanListBaseBinding(Object _bindingContext, View _root, RecyclerView recyclerView) {
        super(_root, 0, _bindingContext);
        this.recyclerView = recyclerView;
    }

}
