// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
// It reaches no payment service: a payment or setup result it is handed never succeeds.
package com.stripe.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class Stripe {
    /** Request codes with which Stripe's own screens answer onActivityResult. */
    public static final int PAYMENT_REQUEST_CODE = 50000;
    public static final int SETUP_REQUEST_CODE = 50001;

    private final Context context;
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.publishableKey = publishableKey;
    }

    /** True when the result belongs to a payment flow; the callback then hears the failure. */
    public final boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback callback) {
        return deliver(requestCode == PAYMENT_REQUEST_CODE, data, callback, "payment");
    }

    /** True when the result belongs to a setup flow; the callback then hears the failure. */
    public final boolean onSetupResult(int requestCode, Intent data, ApiResultCallback callback) {
        return deliver(requestCode == SETUP_REQUEST_CODE, data, callback, "setup");
    }

    /**
     * Stripe would tokenize the card; no payment service is reachable, so the callback hears the failure, afterwards
     * on the main thread as the SDK answers (the caller shows its loading screen first).
     */
    public final void createCardToken(com.stripe.android.model.CardParams cardParams, String idempotencyKey,
                                      String stripeAccountId, ApiResultCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                callback.onError(new IllegalStateException("Stripe stand-in: no payment service reachable, card not tokenized")));
    }

    /**
     * Stripe would show its authentication screen here. No payment service is reachable, so the
     * activity gets its result at once, which onSetupResult turns into a failure.
     */
    public final void handleNextActionForSetupIntent(Activity activity, String clientSecret) {
        answerAtOnce(activity, SETUP_REQUEST_CODE);
    }

    /** As handleNextActionForSetupIntent, for a payment: onPaymentResult hears the failure. */
    public final void handleNextActionForPayment(Activity activity, String clientSecret) {
        answerAtOnce(activity, PAYMENT_REQUEST_CODE);
    }

    private static void answerAtOnce(Activity activity, int requestCode) {
        try {
            activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_IMMUTABLE)
                    .send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException | RuntimeException e) {
            // The activity is gone; nobody waits for the result.
        }
    }

    private boolean deliver(boolean ours, Intent data, ApiResultCallback callback, String kind) {
        if (!ours || data == null) {
            return false;
        }
        callback.onError(new IllegalStateException(
                "Stripe stand-in: no payment service reachable, " + kind + " intent not confirmed"));
        return true;
    }
}
