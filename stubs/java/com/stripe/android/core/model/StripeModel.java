// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android.core.model;

/** A value that the Stripe stand-in hands to an ApiResultCallback. */
public interface StripeModel {
}
