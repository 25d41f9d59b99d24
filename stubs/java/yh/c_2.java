// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import java.util.ArrayList;

/** Stand-in for Play Billing's BillingFlowParams builder. */
public final class c_2 {
    public boolean c;
    public ArrayList d;
    public Object f;

    public g_2 a() {
        if (d == null || d.isEmpty()) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        return new g_2(d, f);
    }
}
