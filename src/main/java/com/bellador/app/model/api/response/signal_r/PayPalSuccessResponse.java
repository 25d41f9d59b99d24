/*
 * Gson target for a message with a trial flag, product id, subscription status, amount and
 * currency, each exposed by a getter.
 */
package com.bellador.app.model.api.response.signal_r;

import com.google.gson.annotations.SerializedName;

public class PayPalSuccessResponse {
    @SerializedName("isFreeTrial")
    public boolean isFreeTrial;

    @SerializedName("productId")
    public String productId;

    @SerializedName("subscriptionStatus")
    public int subscriptionStatus;

    /**
     * A boxed Float, so a missing amount stays null, while the primitive isFreeTrial and
     * subscriptionStatus fall back to false and 0.
     */
    @SerializedName("amount")
    public Float amount;

    @SerializedName("currency")
    public String currency;


    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public String getProductId() {
        return productId;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public Float getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
