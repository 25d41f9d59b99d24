/*
 * Concrete binding for a layout holding a RecyclerView, a loader, an empty view and a sort row.
 * The public constructor maps the view tree into an array through sViewIdMap and passes the list,
 * empty view, label and container up to LibraryListBinding. With no variables to bind, the
 * dirty-flag cycle only tracks whether a rebind is pending: invalidateAll raises the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.library.MyLibraryEmptyReadListView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * mDirtyFlags starts at -1, so every bit is set until the constructor's invalidateAll() lowers it to 1.
 */
public final class AudioBookLibraryBinding extends LibraryListBinding {

    /**
     * Maps view ids to slots 1 to 7 of the array that mapBindings returns. Slot 0 holds the root.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.sortBooks, 1);
        sViewIdMap.put(R.id.order_by_label, 2);
        sViewIdMap.put(R.id.orderByChanger, 3);
        sViewIdMap.put(R.id.arrow, 4);
        sViewIdMap.put(R.id.audioBookLibraryRV, 5);
        sViewIdMap.put(R.id.loader, 6);
        sViewIdMap.put(R.id.emptyView, 7);
    }

    public AudioBookLibraryBinding(View reusePool) {
        // The count 8 must stay one above the highest slot in sViewIdMap, or reading bindings[7]
        // goes out of range.
        this(reusePool, mapBindings(reusePool, 8, null, sViewIdMap));
    }

    // The views of the layout, indexed as in sViewIdMap; index 0 is the root.
    private AudioBookLibraryBinding(View reusePool, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        super(null, reusePool, (RecyclerView) bindings[5], (MyLibraryEmptyReadListView) bindings[7], (TextView) bindings[3], (ConstraintLayout) bindings[1]);
        ImageView arrowView = (ImageView) bindings[4];
        LottieAnimationView loaderView = (LottieAnimationView) bindings[6];
        TextView orderByLabelView = (TextView) bindings[2];

        ConstraintLayout d = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then attaches this binding to the root view so
        // it can be found from that view later.
        d.setTag(null);
        setRootTag(reusePool);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so only the flag is cleared.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds the same lock on this.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
