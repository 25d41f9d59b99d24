// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

/** Stand-in for Play Billing's SubscriptionUpdateParams: old purchase token, replacement mode. */
public final class f_2 {
    public final String a;
    public final int b;
    public final Object c;

    f_2(String a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
