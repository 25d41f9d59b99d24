package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import com.bellador.app.ui.custom_view.bellador.common.BelladorCircularProgressbar;

/**
 * Binding of donation_progress_rv_item. Its views carry binding tags (the root "layout/donation_progress_rv_item_0", the others
 * "binding_N"), so none is looked up by id. The layout has no bound expressions: a pass only
 * clears the pending flags.
 */
public final class ProgressBarItemBinding extends CircularProgressBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;

    public ProgressBarItemBinding(View root) {
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private ProgressBarItemBinding(View root, Object[] bindings) {
        super(null, root, (BelladorCircularProgressbar) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
