/*
 * Binds a help payment-method row and connects it to a CountrySelectionListener that receives the
 * chosen method. The constructor stores the listener before binding, so the holder handed to the
 * binding already carries it, then flags the binding dirty and asks for a rebind.
 */
package app.payment.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.HelpPaymentMethod;

import app.databinding2.HelpPaymentBinding;
import app.databinding2.HelpPaymentMethodItemBinding;

import app.payment.option.CountrySelectionListener;

import kotlin.jvm.internal.Intrinsics;


public final class HelpPaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final HelpPaymentMethodItemBinding binding;

    public HelpPaymentMethodViewHolder(
            View view,
            CountrySelectionListener onPaymentMethodChosen
    ) {
        super(view);
        Intrinsics.checkNotNullParameter(onPaymentMethodChosen, "onPaymentMethodChosen");
        this.paymentMethodListener = onPaymentMethodChosen;
        // Both casts expect the help_me_payment_cell layout to produce a HelpPaymentBinding; any
        // other binding class makes them throw.
        this.binding = (HelpPaymentMethodItemBinding) ViewDataBinding.bind(view, R.layout.help_me_payment_cell, null);
        HelpPaymentBinding helpPaymentBinding = (HelpPaymentBinding) this.binding;
        helpPaymentBinding.holder = this;
        synchronized (helpPaymentBinding) {
            helpPaymentBinding.dirtyFlags |= 1L;
        }
        helpPaymentBinding.notifyChange();
        helpPaymentBinding.requestRebind();
    }

    public final CountrySelectionListener paymentMethodListener;

    /**
     * Null until assigned from outside this class.
     */
    public HelpPaymentMethod paymentMethod;
}
