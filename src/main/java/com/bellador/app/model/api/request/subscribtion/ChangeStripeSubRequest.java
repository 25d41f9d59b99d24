/*
 * Request body with a product id, a currency and an offer flag; the constructor also fills
 * StoreCountry from SubscriptionHelper.getCurrencyCode(), so callers never pass it.
 */
package com.bellador.app.model.api.request.subscribtion;

import app.billing3.SubscriptionHelper;

import com.google.gson.annotations.SerializedName;

public class ChangeStripeSubRequest {

    @SerializedName("ProductId")
    String productId;
    @SerializedName("Currency")
    String currency;
    @SerializedName("IsOfferApplied")
    Boolean isOfferApplied;
    @SerializedName("StoreCountry")
    String storeCountry;

    public ChangeStripeSubRequest(String productId, String currency, Boolean isOfferApplied) {
        this.productId = productId;
        this.currency = currency;
        this.isOfferApplied = isOfferApplied;
        // Read once when the object is built, so a later change in the helper's value does not
        // reach a request that already exists.
        this.storeCountry = SubscriptionHelper.getCurrencyCode();
    }

}
