package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.payment.ui.HelpPaymentMethodViewHolder;

/**
 * Binding of help_me_payment_cell. Its views carry binding tags 1 to 3. The holder is the layout's
 * variable; no expression reads it, so a pass only clears the flags.
 */
public final class HelpPaymentBinding extends HelpPaymentMethodItemBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public HelpPaymentMethodViewHolder holder;
    public long dirtyFlags = -1L;

    public HelpPaymentBinding(View root) {
        this(root, K(root, 4, null, sViewsWithIds));
    }

    private HelpPaymentBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        M(root);
        I();
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean G() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void I() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        L();
    }
}
