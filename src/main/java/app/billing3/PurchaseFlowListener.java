/*
 * Starts one subscription purchase once the billing connection resolves. It rejects unsupported
 * devices first and failed connections second. It then builds the PurchaseHandler that will finish
 * the purchase and stores it on the manager as pendingFlow. It picks a numeric purchase type from
 * the tokens and launches the billing flow. When the product's details are not yet in the
 * manager's queryCache, a single-product "subs" query runs first, and ProductQueryListener2
 * continues the launch with the same arguments. The manager's retryCount and pendingFlow fields
 * are overwritten on every successful connection.
 */
package app.billing3;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing5.ProductQueryParams;
import app.callback2.SelectionListener;
import app.callbacks3.FragmentTransactions;
import util.ListUtils;
import app.logging.AppLogger;
import app.parcel.ActionSource;
import app.persistence.MultiTypeHandler;
import app.purchase.SubscriptionHandler;
import app.query.ProductQueryBuilder;

import com.bellador.app.R;
import com.bellador.app.view_model.util.subs.errors.Sub_SetupError;
import com.bellador.app.view_model.util.subs.errors.Sub_UnSupported;
import com.google.android.gms.internal.play_billing.zzco;

/**
 * Starts a subscription purchase once the billing connection resolves.
 *
 * <p>Reports unsupported devices and setup failures to the listener; otherwise launches the
 * billing flow, querying the product details first when they are not cached.
 */
public final class PurchaseFlowListener implements SelectionListener {
    public final SubscriptionHandler listener;
    public final Activity activity;
    public final boolean forceRefresh;
    public final String itemId;
    /**
     * May be null or empty. Either case counts as having no existing purchase when the purchase
     * type is chosen.
     */
    public final String purchaseToken;
    public final String oldPurchaseToken;
    public final boolean upgrade;
    public final boolean restored;
    public final Context context;
    public final ActionSource callback;
    public final BillingManager manager;

    public PurchaseFlowListener(
            @NonNull BillingManager manager,
            @NonNull SubscriptionHandler listener,
            @NonNull Activity activity,
            boolean forceRefresh,
            @NonNull String itemId,
            @Nullable String purchaseToken,
            @NonNull String oldPurchaseToken,
            boolean upgrade,
            boolean restored,
            @NonNull Context context,
            @NonNull ActionSource callback) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.forceRefresh = forceRefresh;
        this.itemId = itemId;
        this.purchaseToken = purchaseToken;
        this.oldPurchaseToken = oldPurchaseToken;
        this.upgrade = upgrade;
        this.restored = restored;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSelectionChanged(boolean isSelected, @Nullable yh.h_2 billingResult) {
        // Support is checked before the connection outcome, so an unsupported device always gets
        // 5004, even after a successful setup.
        if (!manager.subscriptionsSupported) {
            String msg = activity.getString(R.string.payment_not_supported_error);
            listener.onSubscribeError(5004, new Sub_UnSupported("Subscription unsupported on this device"), msg);
            return;
        }

        if (!isSelected) {
            String debugMessage = billingResult != null ? billingResult.b : null;
            String message = billingResult != null ? com.bumptech.glide.g_2.m(billingResult) : null;
            Sub_SetupError error = new Sub_SetupError(message);
            // Uses field a of the result as the error code, or 5005 when no result was delivered.
            // Field b goes along as the debug message.
            listener.onSubscribeError(billingResult != null ? billingResult.a : 5005, error, debugMessage);
            return;
        }

        SubscriptionHandler handler = listener;
        String productId = itemId;
        boolean restoring = restored;
        Context appContext = context;
        ActionSource callback = this.callback;
        // Built before the launch so that the handler is already stored on the manager when the
        // flow completes.
        PurchaseHandler next = new PurchaseHandler(handler, productId, restoring, appContext, callback);
        tw.m_2.i(activity, "activity");
        tw.m_2.i(itemId, "itemToBuy");
        String oldProductPurchaseToken = oldPurchaseToken;
        tw.m_2.i(oldProductPurchaseToken, "oldProductPurchaseToken");

        // The order matters. A missing or empty token gives 3 whatever the value of upgrade. A
        // token with upgrade gives 1, and a token without upgrade gives 2. For example,
        // purchaseToken "" with upgrade true still gives 3.
        if (purchaseToken == null || purchaseToken.length() == 0) {
            manager.retryCount = 3;
        } else if (upgrade) {
            manager.retryCount = 1;
        } else {
            manager.retryCount = 2;
        }

        // Replaces any earlier pending handler, so only the most recent purchase attempt is
        // tracked.
        manager.pendingFlow = next;

        String token = purchaseToken;
        String oldToken = oldPurchaseToken;
        AppLogger.INSTANCE.log(FragmentTransactions.concat("asdasdasd  ", token, "   ", oldToken));

        // The cache is keyed by product id. A hit skips the network query and launches at once.
        ProductPlans details = (ProductPlans) manager.queryCache.get(itemId);
        String upgradeOffer = purchaseToken;
        // The same value stored in retryCount goes to launchBillingFlow as the purchase type.
        int purchaseType = manager.retryCount;

        if (details != null) {
            manager.launchBillingFlow(forceRefresh, activity, details, upgradeOffer, oldToken, purchaseType);
        } else {
            MultiTypeHandler builder = new MultiTypeHandler();
            builder.holder = itemId;
            builder.payload = "subs";
            ProductQueryBuilder product = new ProductQueryBuilder();
            product.setProductList(ListUtils.listOf(builder.build()));
            zzco queryKey = (zzco) product.productList;
            if (queryKey == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            ProductQueryParams params = new ProductQueryParams(product);
            String offer = upgradeOffer;
            String oldOffer = oldToken;

            yh.b_2 client = manager.getBillingClient();

            // ProductQueryListener2 receives the same flag, activity, tokens and handler, so the
            // launch after the query matches the cached path.
            client.e(params,
                    new ProductQueryListener2(manager, forceRefresh, activity, offer, oldOffer, next));
        }
    }
}
