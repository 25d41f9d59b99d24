/*
 * Generated binding for a bottom sheet cell that sends a click on the whole root layout to the
 * bound cell through one reused ClickDelegate. invalidateAll marks the binding dirty and requests
 * a rebind, and executeBindings then consumes the dirty bits.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.app.R;

import app.bottomsheet.BottomSheetViewHolder;

import click.ClickDelegate;

public final class BottomSheetCellBinding extends app.reader.databinding.BottomSheetCellBaseBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.bottom_sheet_cell_title, 1);
    }
    public ClickDelegate cellClickHandler;

    /**
     * Dirty bits guarded by this object's lock; invalidateAll sets 2 and executeBindings acts when
     * either of the two low bits is set.
     */
    public long mDirtyFlags;

    public BottomSheetCellBinding(Object bindingComponent, View view,
                                  LinearLayout bottomSheetCellRoot, TextView bottomSheetCellTitle) {
        super(bindingComponent, view, bottomSheetCellRoot, bottomSheetCellTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidation arriving while
            // bindings run is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomSheetViewHolder cell = this.cell;
        ClickDelegate androidViewViewOnClickListener = null;
        // Example: after invalidateAll the flags are 2, 2 & 3 is nonzero, and the listener is set
        // again; with a null cell the root's listener is set to null, which clears any earlier
        // one.
        if ((dirtyFlags & 3) != 0) {
            if (cell != null) {
                // The delegate is created on the first bind only; later binds just point its
                // target at the current cell.
                if (cellClickHandler == null) {
                    cellClickHandler = new ClickDelegate(7);
                }
                cellClickHandler.target = (cell);
                androidViewViewOnClickListener = cellClickHandler;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            root.setOnClickListener(androidViewViewOnClickListener);
        }
    }
}
