// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package e7;

/** Stand-in for the marker that Play Billing's ProductDetailsParams builder takes (always null). */
public final class a_2 {
    private a_2() {
    }
}
