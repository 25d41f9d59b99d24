// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

/** Stand-in for Play Billing's PricingPhase: price in micros and currency code. */
public final class l_2 {
    public long a;
    public String b;
}
