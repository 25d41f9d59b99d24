package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.payment.flow.ReferralFragment;

/**
 * Binding of fragment_referral. Its views carry binding tags (the root "layout/fragment_referral_0", the others
 * "binding_N"), so none is looked up by id. The layout has no bound expressions: a pass only
 * clears the pending flags.
 */
public final class ReferralBinding extends ImageTextItemBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public ReferralFragment fragment;
    public long dirtyFlags = -1L;

    public ReferralBinding(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private ReferralBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5]);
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
