// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android;

import com.stripe.android.core.model.StripeModel;

/** Receives the outcome of a Stripe call: a model on success, the exception otherwise. */
public interface ApiResultCallback<ResultType extends StripeModel> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
