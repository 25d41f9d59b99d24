// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import java.util.ArrayList;

/** Stand-in for Play Billing's SubscriptionOfferDetails: offer token, pricing phases, tags. */
public final class m_2 {
    public String a;
    public h.a0_2 b;
    public ArrayList<String> c = new ArrayList<>();
}
