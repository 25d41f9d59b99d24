/*
 * Concrete binding for a layout with a description text and a RecyclerView, with no bound
 * expressions or listeners. It passes the recycler from slot 2 to RecyclerBinding and only tracks
 * whether a rebind is pending; executeBindings just clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;


public final class EditConnectivityBinding
extends RecyclerBinding {
    /**
     * Slot 0 is not listed, so the root ConstraintLayout is found through its binding tag, which
     * the constructor then clears.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        ID_TO_INDEX.put(R.id.edit_connectivity_desc, 1);
        ID_TO_INDEX.put(R.id.edit_connectivity_rv, 2);
    }

    public EditConnectivityBinding(View view) {
        this(view, mapBindings(view, 3, null, ID_TO_INDEX));
    }

    private EditConnectivityBinding(View root, Object[] bindings) {
        super(root, (RecyclerView)bindings[2], null);
        TextView textView = (TextView)bindings[1];
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to apply, a pass only resets the flag, so hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
