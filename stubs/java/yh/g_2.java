// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import java.util.ArrayList;

/** Stand-in for Play Billing's BillingFlowParams. */
public final class g_2 {
    public final ArrayList a;
    public final Object b;

    g_2(ArrayList products, Object update) {
        this.a = products;
        this.b = update;
    }
}
