package com.bellador.app.model.api.request.subscribtion;

import app.billing3.SubscriptionHelper;

import xr.c_2;

public class ChangeStripeSubRequest {

    @c_2("ProductId")
    String productId;
    @c_2("Currency")
    String currency;
    @c_2("IsOfferApplied")
    Boolean isOfferApplied;
    @c_2("StoreCountry")
    String storeCountry;

    public ChangeStripeSubRequest(String productId, String currency, Boolean isOfferApplied) {
        this.productId = productId;
        this.currency = currency;
        this.isOfferApplied = isOfferApplied;
        // Store country always comes from SubscriptionHelper at construction, never from the
        // caller.
        this.storeCountry = SubscriptionHelper.getCurrencyCode();
    }

}
