package app.tasks;

import app.billing3.BillingManager;
import app.billing3.ProductPlans;
import app.billing3.SubsCallbackHolder;
import app.checkout.SubscriptionPricesRequest;
import app.checkout.SubscriptionViewModel;

import com.bellador.app.model.common.GlobalSkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's answer to a product-details query, by kind. Kind 7 (the subscribe screen's prices,
 * ProductQueryListener): target is the BillingManager and payload the SubsCallbackHolder. Each
 * product's plans are cached in the manager for the purchase flow, and the base-plan prices load
 * the screen's packages; a failed or empty answer asks the backend for the prices instead.
 */
public final class ProductDetailsCallback implements yh.o_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ProductDetailsCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void b(yh.h_2 billingResult, List productDetailsList) {
        BillingManager manager = (BillingManager) target;
        SubscriptionPricesRequest request = ((SubsCallbackHolder) payload).callback;
        if (billingResult == null || billingResult.a != 0 || productDetailsList == null || productDetailsList.isEmpty()) {
            request.fetchSubscriptionPrices();
            return;
        }
        ArrayList<GlobalSkuDetails> products = new ArrayList<>();
        for (Object item : productDetailsList) {
            yh.n_2 productDetails = (yh.n_2) item;
            ProductPlans plans = new ProductPlans(productDetails);
            manager.queryCache.put(productDetails.c, plans);
            if (plans.basePlan != null) {
                products.add(new GlobalSkuDetails(productDetails.c, plans.basePlan.originalPriceAmountMicros, plans.basePlan.priceCurrencyCode));
            }
        }
        SubscriptionViewModel.Companion.loadPackages(request.viewModel, request.packages, request.upgrade, request.freeTrial, products);
    }
}
