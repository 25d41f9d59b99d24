package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.payment.viewmodel.AppDisclosureFragment;

/**
 * Binding of fragment_app_discosure. The message view carries the tag "binding_1". The fragment is
 * the layout's variable; no expression reads it, so a pass only clears the flags.
 */
public final class DisclosureBindingImpl extends DisclosureBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public AppDisclosureFragment fragment;
    public long dirtyFlags = -1L;

    public DisclosureBindingImpl(View root) {
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private DisclosureBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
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
