// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android.view;

/** Told whether the card entered in a card widget is complete and valid, each time its input changes. */
public interface CardValidCallback {
    void onInputChanged(boolean isValid);
}
