/*
 * Binds one payment-method row. The constructor maps four slots without an id table, passes slots
 * 1 to 3 to the base and marks a rebind. Every executeBindings clears the flag and sets the root's
 * click listener, and a tap reaches handleAction, which hands the holder's payment method to the
 * holder's listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.ui.HelpPaymentMethodViewHolder;

/**
 * Binding of help_me_payment_cell. Its views carry binding tags 1 to 3. The holder is the layout's
 * variable; a tap on the row hands the holder's method to the holder's listener.
 */
public final class HelpPaymentBinding extends HelpPaymentMethodItemBinding implements ClickHandler {
    /**
     * Left null because the row's views are found by their binding tags; the 4 in mapBindings
     * covers the root plus tags 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public HelpPaymentMethodViewHolder holder;
    /**
     * Starts at -1 so the row counts as pending before its first bind.
     */
    public long dirtyFlags = -1L;
    public final SwitchingClickListener rowClickListener = new SwitchingClickListener(this, 1, 0);

    public HelpPaymentBinding(View root) {
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    private HelpPaymentBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Set on every pass with no flag check.
        getRoot().setOnClickListener(rowClickListener);
    }

    @Override
    public void handleAction(int action) {
        // The action id is ignored, and nothing happens while holder or its payment method is
        // null.
        HelpPaymentMethodViewHolder vm = holder;
        if (vm != null && vm.paymentMethod != null) {
            vm.paymentMethodListener.onPaymentMethodChosen(vm.paymentMethod);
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
