// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(yh.h_2 billingResult, List purchases);
}
