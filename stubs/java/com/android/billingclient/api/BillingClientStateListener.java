// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingClientStateListener. */
public interface BillingClientStateListener {
    void onSetupFinished(yh.h_2 billingResult);
}
