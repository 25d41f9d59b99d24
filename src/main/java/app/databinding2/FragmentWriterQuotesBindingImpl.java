/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding one RecyclerView (id
 * book_rv). mapBindings fills two slots, and slot 1 goes to FragmentWriterQuotesBinding. The
 * root's tag is cleared before setRootTag stores this binding on it. With no bound variables, the
 * dirty flag only reports a pending pass, and executeBindings just resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class FragmentWriterQuotesBindingImpl extends FragmentWriterQuotesBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_rv, 1);
    }

    /**
     * Every bit is set at first; invalidateAll() in the constructor then replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentWriterQuotesBindingImpl(View root) {
        // Two slots: 0 for the root, 1 for book_rv as mapped in the static block.
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private FragmentWriterQuotesBindingImpl(View root, final Object[] bindings) {
        super(null, root
                , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind is requested without holding this
        // binding's monitor.
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
