/*
 * Payment-success notification with a subscription status code, product id, amount, currency and
 * free-trial flag, filled by Gson and exposed read-only. The fields are package-private, so
 * classes in the same package can read them directly.
 */
package com.bellador.app.model.api.response.realtime_notification;

import com.google.gson.annotations.SerializedName;

public class PayPalSuccessResponse {

    @SerializedName("subscriptionStatus")
    int subscriptionStatus;

    @SerializedName("productId")
    String productId;

    /**
     * Boxed Float, so the amount is null when the payload omits it.
     */
    @SerializedName("amount")
    Float amount;

    @SerializedName("currency")
    String currency;

    @SerializedName("isFreeTrial")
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
