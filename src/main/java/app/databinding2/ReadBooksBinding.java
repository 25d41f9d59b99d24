/*
 * Binds a read-books layout that has a description label, a count text and a warning message, with
 * no variables or listeners. The constructor finds the views, clears the root tag and calls
 * invalidateAll(); executeBindings() only resets mDirtyFlags, which hasPendingBindings() checks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class ReadBooksBinding extends TripleTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ReadBooksBinding(final View view) {
        // Five slots: the root at 0, then container, description_label, readBooksCountText and
        // warningMessageText at 1 to 4, as sViewsWithIds lists them.
        this(view, mapBindings(view, 5, null, ReadBooksBinding.sViewsWithIds));
    }
    
    private ReadBooksBinding(final View view, final Object[] array) {
        // Slots 2, 3 and 4 go to the super constructor in that order; the container in slot 1 does
        // not.
        super(null, view, (TextView)array[2], (TextView)array[3], (TextView)array[4]);
        this.mDirtyFlags = -1L;
        final ConstraintLayout constraintLayout = (ConstraintLayout)array[1];
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 is only a pending marker, and executeBindings() never reads it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.container, 1);
        ReadBooksBinding.sViewsWithIds.put(R.id.description_label, 2);
        ReadBooksBinding.sViewsWithIds.put(R.id.readBooksCountText, 3);
        ReadBooksBinding.sViewsWithIds.put(R.id.warningMessageText, 4);
    }
}
