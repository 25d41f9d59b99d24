// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

/** Stand-in for Play Billing's fixed results. */
public final class e0_2 {
    public static final h_2 a = new h_2(0, "");
    public static final h_2 e = new h_2(5, "Invalid product type.");
    public static final h_2 f = new h_2(1, "User canceled.");
    public static final h_2 i = new h_2(-1, "Service disconnected.");
    public static final h_2 j = new h_2(-3, "Timeout communicating with service.");

    private e0_2() {
    }
}
