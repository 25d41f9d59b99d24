package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of contest_transaction_detail_view_holder. Its views carry binding tags (the root "layout/contest_transaction_detail_view_holder_0", the others
 * "binding_N"), so none is looked up by id. The layout has no bound expressions: a pass only
 * clears the pending flags.
 */
public final class TitlePointBinding extends ContestTransactionDetailViewHolderBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;

    public TitlePointBinding(View root) {
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }

    private TitlePointBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2]);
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
