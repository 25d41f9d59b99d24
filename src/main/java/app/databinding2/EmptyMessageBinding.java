/*
 * Looks up the message view by id, casts it into the superclass, and uses one dirty flag to report
 * whether a rebind is pending.
 */
package app.databinding2;

import android.view.View;

import com.bellador.app.R;

/**
 * Binds a layout with a single text view and no variables, so executeBindings() only clears the flags.
 */
public final class EmptyMessageBinding extends ViewHolderComingSoonBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_message, 1);
    }

    public EmptyMessageBinding(View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the message view.
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }
    private EmptyMessageBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests a rebind, so hasPendingBindings
        // returns true until executeBindings runs.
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
