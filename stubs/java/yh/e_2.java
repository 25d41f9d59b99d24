// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

/** Stand-in for Play Billing's SubscriptionUpdateParams builder. */
public final class e_2 {
    public boolean c;
    public int d;
    public String e;
    public Object f;

    public f_2 d() {
        return new f_2(e, d, f);
    }
}
