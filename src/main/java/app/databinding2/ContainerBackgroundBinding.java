package app.databinding2;

import android.view.View;

import com.bellador.app.R;

/**
 * Binds a container with a background view and no variables, so executeBindings() only clears the flags.
 */
public final class ContainerBackgroundBinding extends PanelBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bg, 2);
    }

    public ContainerBackgroundBinding(View root) {
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }
    private ContainerBackgroundBinding(View root, Object[] bindings) {
        // Slot 1 may be null. bind is then skipped and null is passed on, so the superclass
        // field can be null.
        super(null, root
            , (android.view.View) bindings[2]
            , bindings[1] != null ? ContinueChatBinding.bind((android.view.View) bindings[1]) : null
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1. executeBindings() does not test the bit and clears all flags
                // either way.
                mDirtyFlags = 0x2L;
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
