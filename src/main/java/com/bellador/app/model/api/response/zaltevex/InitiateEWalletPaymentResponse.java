package com.bellador.app.model.api.response.zaltevex;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only Gson result of starting an e-wallet payment: payment URL, expiry time and whether a
 * free trial began.
 */
public class InitiateEWalletPaymentResponse {
    @SerializedName("PaymentUrl")
    String PaymentUrl;
    @SerializedName("ExpireyDateMillis")
    Long ExpireDateMillis;
    @SerializedName("FreeTrialStarted")
    Boolean freeTrialStarted;

    public Long getExpireDateMillis() {
        return this.ExpireDateMillis;
    }

    public Boolean getFreeTrialStarted() {
        return freeTrialStarted;
    }

    public String getPaymentUrl() {
        return PaymentUrl;
    }
}
