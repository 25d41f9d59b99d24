/*
 * Binds the debug bulk-details screen. The constructor finds the title and the list through
 * VIEW_ID_MAP in slots 1 and 2, clears the root layout's tag and calls invalidateAll. There are no
 * bound expressions, so executeBindings only clears the dirty flags and sets nothing on the views.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class DebugBulkDetailsBinding extends DebugBulkDetailsBaseBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reader_debug_bulk_details_title, 1);
        VIEW_ID_MAP.put(R.id.reader_debug_bulk_details_rv, 2);
    }
    public long dirtyFlags = -1;

    public DebugBulkDetailsBinding(View root) {
        // Three slots: 0 for the tagged root ConstraintLayout, and 1 and 2 from the id map.
        this(root, mapBindings(root, 3, null, VIEW_ID_MAP));
    }

    private DebugBulkDetailsBinding(View root, Object[] bindings) {
        super(root,
                (TextView) bindings[1],
                (RecyclerView) bindings[2],
                null
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
