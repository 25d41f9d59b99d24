// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): answers unpaid.
package yh;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's owned-purchases (kind 1) and purchase-history (kind 2) queries.
 * The stand-in store holds no purchase unless a test set one through b_2.setTestPurchase.
 */
public final class s_2 implements Callable<Object> {
    /** Receives owned purchases (Play Billing's PurchasesResponseListener). */
    public interface Purchases {
        void c(h_2 billingResult, List purchases);
    }

    /** Receives purchase history (Play Billing's PurchaseHistoryResponseListener). */
    public interface History {
        void k(h_2 billingResult, List history);
    }

    private final b_2 client;
    private final String productType;
    private final Object listener;
    private final int kind;

    public s_2(b_2 client, String productType, Object listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        List found = new ArrayList();
        Object purchase = b_2.testPurchase;
        if (purchase != null && "subs".equals(productType)) {
            found.add(purchase);
        }
        if (kind == 1 && listener instanceof Purchases) {
            ((Purchases) listener).c(e0_2.a, found);
        } else if (kind == 2 && listener instanceof History) {
            ((History) listener).k(e0_2.a, found);
        }
        return null;
    }
}
