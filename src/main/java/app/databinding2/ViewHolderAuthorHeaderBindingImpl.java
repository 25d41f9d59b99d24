package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of view_holder_author_header. Its views carry binding tags (the root "layout/view_holder_author_header_0", the others
 * "binding_N"), so none is looked up by id. The layout has no bound expressions: a pass only
 * clears the pending flags.
 */
public final class ViewHolderAuthorHeaderBindingImpl extends TextOnlyItemBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1L;

    public ViewHolderAuthorHeaderBindingImpl(View root) {
        this(root, mapBindings(root, 1, null, sViewsWithIds));
    }

    private ViewHolderAuthorHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[0]);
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
