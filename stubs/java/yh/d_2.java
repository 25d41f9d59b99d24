// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

/** Stand-in for Play Billing's ProductDetailsParams, built from the caller's builder. */
public final class d_2 {
    public final Object a;

    public d_2(Object builder) {
        this.a = builder;
    }
}
