// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import java.util.List;

/** Stand-in for Play Billing's ProductDetailsResponseListener. */
public interface o_2 {
    void b(h_2 billingResult, List productDetailsList);
}
