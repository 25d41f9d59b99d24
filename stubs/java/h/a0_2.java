// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package h;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing's PricingPhases: the list of pricing phases in field c. */
public final class a0_2 {
    public List c = new ArrayList();
}
