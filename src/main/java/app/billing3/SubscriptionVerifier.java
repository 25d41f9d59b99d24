/*
 * Sends a token received through accept to the backend in one of two ways, fixed at construction.
 * Both ways take campaign tags from CampaignHelper, with the override campaign winning over the
 * default. Both set a flag that is true only when the tag collection is non-empty, build a
 * VerifyGoogleSubscriptionRequest and enqueue it on the secondary API. Mode 0 verifies a new
 * purchase and hands the reply to SubscriptionVerifyCallback. Mode 1 posts a product change and
 * hands the reply to TaskCallback. The purchase, price, callback and listener are passed through
 * unchanged.
 */
package app.billing3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.aldarel.CampaignHelper;
import app.http.ApiCall;
import app.livedata.StringCallback;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.purchase.SubscriptionHandler;

import com.bellador.app.model.api.request.subscribtion.VerifyGoogleSubscriptionRequest;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.api.response.subscribe.SubscriptionVerification;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Sends a purchase token to the backend for verification.
 *
 * <p>Mode 0 verifies a new subscription; mode 1 verifies a subscription product change.
 */
public final class SubscriptionVerifier implements StringCallback {

    /**
     * Only 0 and 1 are ever assigned. accept treats every non-zero value as a product change.
     */
    public final int mode;
    public final Purchase purchase;
    public final Context context;
    public final Double price;
    public final ActionSource callback;
    public final String productId;
    public final SubscriptionHandler listener;

    /**
     * Constructor for new subscription verification.
     */
    public SubscriptionVerifier(
            @NonNull Purchase purchase,
            @NonNull Context context,
            @Nullable Double price,
            @Nullable ActionSource callback,
            @NonNull String productId,
            @Nullable SubscriptionHandler listener) {
        // The two constructors differ only in parameter order: a Purchase first gives mode 0, and
        // a String first gives mode 1. Mode 0 uses the purchase without a null check, so it needs
        // a non-null purchase.
        this.mode = 0;
        this.purchase = purchase;
        this.context = context;
        this.price = price;
        this.callback = callback;
        this.productId = productId;
        this.listener = listener;
    }

    /**
     * Constructor for subscription product change.
     */
    public SubscriptionVerifier(
            @NonNull String productIdentifier,
            @NonNull Context context,
            @Nullable Purchase purchase,
            @Nullable Double price,
            @Nullable ActionSource callback,
            @Nullable SubscriptionHandler listener) {
        this.mode = 1;
        this.productId = productIdentifier;
        this.context = context;
        this.purchase = purchase;
        this.price = price;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void accept(String token) {
        switch (mode) {
            case 0:
                handleNewSubscription(token);
                return;
            default:
                handleProductChange(token);
                return;
        }
    }

    private void handleNewSubscription(String token) {
        tw.m_2.i(purchase, "$purchase");
        tw.m_2.i(context, "$context");
        tw.m_2.i(productId, "$productId");
        // The code allows this value to be null. Only the copy used for the tag lookup falls back
        // to the empty string, while the request receives the original, possibly null, value.
        String packageName = (String) tw.s_2.M0(purchase.a());
        String dbPackageName = packageName;
        if (dbPackageName == null) {
            dbPackageName = "";
        }
        ActiveCampaignResponse activeCampaign = CampaignHelper.overrideCampaign != null ? CampaignHelper.overrideCampaign : CampaignHelper.defaultCampaign;
        // With no campaign, or null tags, an empty list is used and the flag sent at 568 is false.
        Collection tags = activeCampaign != null ? activeCampaign.getTagsFor(dbPackageName) : null;
        if (tags == null) {
            tags = new ArrayList();
        }
        VerifyGoogleSubscriptionRequest request = new VerifyGoogleSubscriptionRequest(
                purchase.c(),
                token,
                packageName,
                true,
                price,
                callback,
                Boolean.valueOf(!tags.isEmpty())
        );
        ApiCall<SubscriptionVerification> apiCall = uy.h_2.of(ApiFactory.getSecondaryApi(context).verifyGoogleSubscription(request));
        apiCall.enqueue(new SubscriptionVerifyCallback(
                productId,
                context,
                listener,
                purchase,
                0));
    }

    private void handleProductChange(String token) {
        VerifyGoogleSubscriptionRequest request;
        tw.m_2.i(productId, "$productIdentifier");
        tw.m_2.i(context, "$context");
        ActiveCampaignResponse activeCampaign = CampaignHelper.overrideCampaign != null ? CampaignHelper.overrideCampaign : CampaignHelper.defaultCampaign;
        // Tags are looked up by the stored productId, not by the product read from the purchase at
        // 593.
        Collection tags = activeCampaign != null ? activeCampaign.getTagsFor(productId) : null;
        Collection finalTags = tags;
        if (tags == null) {
            finalTags = new ArrayList();
        }
        Boolean valueOf = finalTags.isEmpty() ? false : true;
        String purchasedProduct = null;
        String dbPackageName = purchase != null ? purchase.c() : null;
        if (purchase != null) {
            // With a non-null purchase, the first element of purchase.a() is read, so that list
            // must not be empty or get(0) throws.
            purchasedProduct = (String) purchase.a().get(0);
        }
        // If no purchase was given, both purchase-derived values stay null and the stored
        // productId is sent instead. For example, a null purchase with productId "p" sends "p".
        String productIdentifier2 = purchasedProduct == null ? productId : purchasedProduct;
        request = new VerifyGoogleSubscriptionRequest(
                dbPackageName,
                token,
                productIdentifier2,
                true,
                price,
                callback,
                valueOf
        );
        ApiCall<String> apiCall = uy.h_2.of(ApiFactory.getSecondaryApi(context).changeGoogleSubscriptionProduct(request));
        apiCall.enqueue(new TaskCallback(
                purchase,
                context,
                listener,
                0));
    }
}
