// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package app.billing5;

/** Stand-in for Play Billing's fixed results under the name the app's files use. */
public final class BillingResultCodes {
    public static final yh.h_2 SERVICE_DISCONNECTED = yh.e0_2.i;
    public static final yh.h_2 BILLING_CONFIG_UNSUPPORTED = new yh.h_2(-2, "Current client doesn't support get billing config.");

    private BillingResultCodes() {
    }
}
