/*
 * After a billing connection resolves, it either starts one product-details query for every plan
 * or tells the prices request that setup failed. On success each InitialPackage in productIds
 * contributes its id. Each id becomes a "subs" product entry, and the entries are packed into
 * ProductQueryParams and sent to the billing client. The ProductDetailsCallback built for the
 * query carries the manager and a SubsCallbackHolder that wraps the same prices request. The
 * failure branch only calls fetchSubscriptionPrices on that request.
 */
package app.billing3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing5.ProductQueryParams;
import app.callback2.SelectionListener;
import app.checkout.InitialPackage;
import app.checkout.SubscriptionPricesRequest;
import app.logging.AppLogger;
import app.persistence.MultiTypeHandler;
import app.query.ProductQueryBuilder;
import app.tasks.ProductDetailsCallback;

import com.bellador.app.view_model.util.subs.errors.Sub_SetupError;
import com.google.android.gms.internal.play_billing.zzco;

import java.util.ArrayList;
import java.util.List;

/**
 * Called after the BillingClient connection resolves.
 *
 * <p>On success: fetches product details for all plan IDs.
 * <p>On failure: notifies the prices request.
 */
public final class ProductQueryListener implements SelectionListener {

    public final BillingManager manager;
    public final ArrayList productIds;
    public final SubscriptionPricesRequest errorCallback;

    public ProductQueryListener(
            @NonNull BillingManager manager,
            @NonNull SubscriptionPricesRequest errorCallback,
            @NonNull ArrayList productIds) {
        this.manager = manager;
        this.productIds = productIds;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSelectionChanged(boolean isSelected, @Nullable yh.h_2 billingResult) {
        if (isSelected) {
            SubsCallbackHolder productQueryCallback = new SubsCallbackHolder(errorCallback);
            // The capacity is the list's size when it is a Collection, or 10 otherwise. Duplicate
            // ids are not removed, so each duplicate adds another product entry.
            ArrayList planIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productIds, 10));

            Iterable pricesList = productIds;
            for (Object item : pricesList) {
                planIds.add(((InitialPackage) item).id);
            }

            // toList makes a separate list from planIds before the product entries are built.
            List planIdsList = kotlin.collections.CollectionsKt.toList(planIds);

            ArrayList products = new ArrayList();
            for (Object planIdItem : planIdsList) {
                String planId = (String) planIdItem;

                MultiTypeHandler builder = new MultiTypeHandler();
                builder.holder = planId;
                builder.payload = "subs";
                products.add(builder.build());
            }

            ProductQueryBuilder product = new ProductQueryBuilder();
            product.setProductList(products);
            zzco productList = (zzco) product.productList;
            // If no product list was set, this throws IllegalArgumentException inside the listener
            // callback, before any query reaches the client.
            if (productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            ProductQueryParams params = new ProductQueryParams(product);

            AppLogger.INSTANCE.log("Query Products started...");
            // The 7 selects the callback's mode. The holder lets the callback reach the prices
            // request later.
            ProductDetailsCallback productCallback = new ProductDetailsCallback(7, manager, productQueryCallback);

            yh.b_2 client = manager.getBillingClient();
            client.e(params, productCallback);
        } else {
            // billingResult may be null here, and then the error message is null.
            Sub_SetupError error = new Sub_SetupError(
                    billingResult != null ? com.bumptech.glide.g_2.m(billingResult) : null);
            errorCallback.fetchSubscriptionPrices();
        }
    }

}
