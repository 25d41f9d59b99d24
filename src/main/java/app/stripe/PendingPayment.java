package app.stripe;

import app.aldarel.SubscriptionFlow;

/**
 * The Stripe flow waiting for its 3-D Secure result. StripeSubscriptionCallback and
 * StripeCardChangeCallback store it before the Stripe action starts; StripeResultCallback reads it
 * when the result comes back to RtlBaseActivity.onActivityResult.
 */
public final class PendingPayment {
    public static SubscriptionFlow paymentCallback;

    private PendingPayment() {
    }
}
