// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import java.util.List;

/** Stand-in for Play Billing's ProductDetails. The stand-in store lists none. */
public final class n_2 {
    /** One-time purchase offer: only its token field a is read. */
    public static final class Offer {
        public String a;
    }

    public String c;
    public List<m_2> h;
    private Offer offer;

    public Offer a() {
        return offer;
    }
}
