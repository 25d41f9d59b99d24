package unnamed;

import android.app.Activity;

import app.billing3.BillingManager;
import app.billing3.ProductPlans;
import app.billing5.ProductQueryParams;
import app.callback2.SelectionListener;
import app.persistence.MultiTypeHandler;
import app.query.ProductQueryBuilder;

import com.bellador.app.model.common.GlobalSkuDetails;
import com.bellador.app.view_model.util.subs.errors.Sub_QuerySku;
import com.bellador.app.view_model.util.subs.errors.Sub_SetupError;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The subscribe view's price query for one subscription product. Once the billing connection is
 * up it asks the store for the product's details; the base plan's price goes to onSuccess (its
 * plans are cached in the manager for the purchase flow). A failed setup, a failed query or a
 * product the store does not list goes to onFailure. The answer is given on the activity's UI
 * thread.
 */
public final class SkuDetailsRequest implements SelectionListener, yh.o_2 {
    public final SkuDetailsCallback callback;
    public final String productId;
    public final BillingManager manager;
    public final Ref.ObjectRef activity;

    public SkuDetailsRequest(SkuDetailsCallback callback, String productId, BillingManager manager, Ref.ObjectRef activity) {
        this.callback = callback;
        this.productId = productId;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(boolean connected, yh.h_2 billingResult) {
        if (!connected) {
            fail(new Sub_SetupError(billingResult != null ? billingResult.b : null));
            return;
        }
        MultiTypeHandler product = new MultiTypeHandler();
        product.holder = productId;
        product.payload = "subs";
        ProductQueryBuilder query = new ProductQueryBuilder();
        query.setProductList(Collections.singletonList(product.build()));
        manager.getBillingClient().e(new ProductQueryParams(query), this);
    }

    @Override
    public void b(yh.h_2 billingResult, List productDetailsList) {
        if (billingResult != null && billingResult.a == 0 && productDetailsList != null) {
            for (Object item : productDetailsList) {
                yh.n_2 details = (yh.n_2) item;
                ProductPlans plans = new ProductPlans(details);
                if (productId.equals(details.c) && plans.basePlan != null) {
                    manager.queryCache.put(details.c, plans);
                    GlobalSkuDetails sku = new GlobalSkuDetails(details.c, plans.basePlan.originalPriceAmountMicros, plans.basePlan.priceCurrencyCode);
                    ((Activity) activity.element).runOnUiThread(() -> callback.onSuccess(sku));
                    return;
                }
            }
        }
        fail(new Sub_QuerySku("No details for " + productId + (billingResult != null ? ": " + billingResult.b : "")));
    }

    private void fail(Exception exception) {
        ((Activity) activity.element).runOnUiThread(() -> callback.onFailure(productId, exception));
    }
}
