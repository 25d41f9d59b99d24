package tasks;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;

import app.billing5.HandlePopup;
import app.callback2.DataCallback;

/**
 * The owned-purchases answer of a store query, by kind. Kind 8 (BillingManager.queryPurchases):
 * each purchase is put in the map under each of its product ids, and the result and the map go to
 * the data callback.
 */
public final class ResultCallback implements yh.s_2.Purchases {
    public final int kind;
    public final HashMap map;
    public final DataCallback callback;

    public ResultCallback(int kind, HashMap map, DataCallback callback) {
        this.kind = kind;
        this.map = map;
        this.callback = callback;
    }

    @Override
    public final void c(yh.h_2 billingResult, List purchases) {
        if (purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                for (Object productId : purchase.a()) {
                    map.put(productId, purchase);
                }
            }
        }
        callback.onResult(new HandlePopup(billingResult.a, billingResult.b), map);
    }
}
