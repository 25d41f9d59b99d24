/*
 * Observer that routes one LiveData change by kind. Kind 0 forwards it to a wrapped observer only
 * when the SingleLiveEvent holds a pending value; kind 1 passes it with the stored
 * ShippingInformation to StripeGooglePayActivity.j0; any other kind passes it with the stored list
 * to PaymentFlowActivity.k0.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.model.ShippingInformation;
import com.stripe.android.view.PaymentFlowActivity;

import java.util.List;

import kotlin.Result;

public final class ChangeDispatcher implements Observer {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ChangeDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onChanged(Object change) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                SingleLiveEvent singleLiveEvent = (SingleLiveEvent) target;
                Observer observer = (Observer) payload;
                // compareAndSet clears the flag as it reads it, so after one setValue the change
                // is forwarded at most once, even with several observers.
                if (singleLiveEvent.pending.compareAndSet(true, false)) {
                    observer.onChanged(change);
                    return;
                }
                return;
            case 1:
                StripeGooglePayActivity.j0((StripeGooglePayActivity) target, (ShippingInformation) payload, (Result) change);
                return;
            default:
                PaymentFlowActivity.k0((PaymentFlowActivity) target, (List) payload, (Result) change);
                return;
        }
    }
}
