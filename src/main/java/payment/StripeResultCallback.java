package payment;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.StripeIntentResult;
import com.stripe.android.core.model.StripeModel;

import app.aldarel.SubscriptionFlow;
import app.stripe.PendingPayment;

/**
 * Receives the 3-D Secure result that Stripe hands to RtlBaseActivity.onActivityResult: kind 1 for
 * a SetupIntent, kind 0 for a PaymentIntent. A succeeded intent finishes the pending flow; any
 * other outcome, or an error (-1), goes to the flow's validation error.
 */
public final class StripeResultCallback implements ApiResultCallback {
    public final int kind;

    public StripeResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onError(Exception e) {
        SubscriptionFlow flow = PendingPayment.paymentCallback;
        if (flow != null) {
            flow.onCardValidationError(-1, e);
        }
    }

    @Override
    public final void onSuccess(StripeModel stripeModel) {
        SubscriptionFlow flow = PendingPayment.paymentCallback;
        if (flow == null) {
            return;
        }
        int outcome = ((StripeIntentResult) stripeModel).getOutcome();
        // Stripe's outcomes: 0 unknown, 1 succeeded, 2 failed, 3 canceled, 4 timed out.
        if (outcome == 1) {
            flow.submitSubscription();
        } else {
            String type = this.kind == 1 ? "setup" : "payment";
            flow.onCardValidationError(outcome, new Exception("Stripe " + type + " intent outcome " + outcome));
        }
    }
}
