/*
 * Finishes one purchase for the product, restore flag, context and callback it was built with.
 * handlePurchase first lets SubscriptionHelper.handlePurchaseResult judge the billing result and
 * purchase, passing it the listener. Only when that returns true does it continue to
 * SubscriptionHelper.startPurchaseWithPrice with the same purchase and the given price.
 * PurchaseFlowListener creates this handler and stores it on the manager before launching a flow.
 */
package app.billing3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.parcel.ActionSource;
import app.purchase.SubscriptionHandler;

import com.android.billingclient.api.Purchase;

/**
 * Validates a purchase result and, when it is usable, passes the purchase on together with its price.
 */
public final class PurchaseHandler {

    public final SubscriptionHandler listener;
    public final String productId;
    public final boolean restoring;
    public final Context context;
    public final ActionSource callback;

    public PurchaseHandler(
            @NonNull SubscriptionHandler listener,
            @NonNull String productId,
            boolean restoring,
            @NonNull Context context,
            @NonNull ActionSource callback) {
        this.listener = listener;
        this.productId = productId;
        this.restoring = restoring;
        this.context = context;
        this.callback = callback;
    }

    public final void handlePurchase(@Nullable yh.h_2 billingResult, @Nullable Purchase purchase, @Nullable Double price) {
        String currencyCode = SubscriptionHelper.cachedCurrencyCode;
        boolean result = SubscriptionHelper.handlePurchaseResult(purchase, listener, billingResult);
        // A false result stops here. Nothing more is sent from this method, and the price is
        // dropped.
        if (result) {
            tw.m_2.f(purchase);
            boolean isRestoring = restoring;
            SubscriptionHandler handler = listener;
            // price may be null and is passed through unchanged.
            SubscriptionHelper.startPurchaseWithPrice(productId, isRestoring, price, purchase, handler, context, callback);
        }
    }

}
