/*
 * Concrete binding for a payment-methods screen with a header, a title, a subtitle and a
 * RecyclerView. The constructor maps five slots, gives the header, title and recycler to
 * HeaderListBinding, sets a bold font on the title and creates one listener. executeBindings
 * attaches that listener to the title after each invalidateAll, and a click opens the subscription
 * screen from the activity of the fragment in listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import binding.BindingUtils;
import app.payment.SubscriptionFlow;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HeaderView;


public final class PaymentMethodsBinding
extends HeaderListBinding
implements ClickHandler {
    /**
     * Slots 0 and 1 are not listed, so they come from binding tags; slot 1 is the title TextView
     * passed to the superclass.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public final SwitchingClickListener clickListener;
    public long dirtyFlags = -1L;
    /** The bound PaymentDetailsFragment, as its screen sets it. */
    public app.zaltevex.pending.PaymentDetailsFragment listener;

    static {
        ID_TO_INDEX.put(R.id.header, 2);
        ID_TO_INDEX.put(R.id.sub_title, 3);
        ID_TO_INDEX.put(R.id.payment_rv, 4);
    }

    public PaymentMethodsBinding(View view) {
        this(view, mapBindings(view, 5, null, ID_TO_INDEX));
    }

    private PaymentMethodsBinding(View root, Object[] bindings) {
        super((Object)null, root, (HeaderView)bindings[2], (TextView)bindings[1], (RecyclerView)bindings[4]);
        TextView textView = (TextView)bindings[3];
        // Styles the same view that executeBindings later makes clickable.
        BindingUtils.setFont(this.titleText, R.string.font_bold);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.clickListener = new SwitchingClickListener((ClickHandler)this, 1, 0);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 2 is the value invalidateAll sets, so the title gets its listener on each pass that
        // follows one.
        if ((flags & 2L) != 0L) {
            this.titleText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int n) {
        // The click id is not checked, and while listener is null a click does nothing.
        Fragment fragment = this.listener;
        if (fragment == null) return;
        SubscriptionFlow subscriptionFlow = SubscriptionFlow.INSTANCE;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        SubscriptionFlow.showSubscriptionFragment(fragment.requireActivity());
    }
}
