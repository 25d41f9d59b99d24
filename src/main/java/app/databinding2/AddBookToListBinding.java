/*
 * Connects an inflated add-to-list layout to typed view fields. The id table places views from the
 * tree into fixed slots, the private constructor casts chosen slots and hands them to the
 * superclass, and a single dirty-flag field records whether a rebind is pending. No values are
 * bound, so a rebind only clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

/**
 * Binds a layout with eight looked-up views and no variables, so executeBindings() only has to clear the dirty
 * flags.
 */
public final class AddBookToListBinding extends AddToListBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so it
     * has no entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentContainer, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(com.onesignal.R.id.title, 3);
        sViewsWithIds.put(R.id.selectLibraryText, 4);
        sViewsWithIds.put(R.id.addToReadingListContainer, 5);
        sViewsWithIds.put(R.id.addToListeningListContainer, 6);
        sViewsWithIds.put(R.id.doneButton, 7);
        sViewsWithIds.put(R.id.loader, 8);
    }

    public AddBookToListBinding(View root) {
        // Nine slots: the root plus the eight ids above.
        this(root, mapBindings(root, 9, null, sViewsWithIds));
    }
    private AddBookToListBinding(View root, Object[] bindings) {
        // The superclass receives slot 6, the listening container, before slot 5, the reading
        // container; slots 1, 3 and 4 are looked up but not passed on.
        super(null, root
            , (com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView) bindings[6]
            , (com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView) bindings[5]
            , (ImageView) bindings[2]
            , (HelveticaTextView) bindings[7]
            , (ProgressBar) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones start value is already replaced by
        // 0x1 before any rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
