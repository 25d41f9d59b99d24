// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package e7;

/** Stand-in for Play Billing's ProductDetailsParams builder: c the product details, d the offer token. */
public final class c_2 {
    public Object c;
    public Object d;

    public c_2(a_2 marker) {
    }
}
