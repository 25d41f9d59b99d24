// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android;

import com.stripe.android.core.model.StripeModel;

/** The result of confirming or authenticating a payment or setup intent. */
public abstract class StripeIntentResult implements StripeModel {
    public static final int OUTCOME_UNKNOWN = 0;
    public static final int OUTCOME_SUCCEEDED = 1;
    public static final int OUTCOME_FAILED = 2;
    public static final int OUTCOME_CANCELED = 3;
    public static final int OUTCOME_TIMEDOUT = 4;

    private final int outcome;

    protected StripeIntentResult(int outcome) {
        this.outcome = outcome;
    }

    public final int getOutcome() {
        return outcome;
    }
}
