package com.bellador.app.model.api.response.realtime_notification;

import xr.c_2;

/**
 * Fields are package-private with no setters. subscriptionStatus and isFreeTrial default to 0 and
 * false.
 */
public class PayPalSuccessResponse {

    @c_2("subscriptionStatus")
    int subscriptionStatus;

    @c_2("productId")
    String productId;

    /**
     * Boxed amount, so getAmount may return null, and unboxing it throws.
     */
    @c_2("amount")
    Float amount;

    @c_2("currency")
    String currency;

    @c_2("isFreeTrial")
    boolean isFreeTrial;

    public Float getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProductId() {
        return productId;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public boolean isFreeTrial() {
        return isFreeTrial;
    }
}
