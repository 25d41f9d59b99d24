/*
 * Read-only Gson result of starting a payment: service code, reference number, expiry time,
 * amount, currency and a free-trial flag.
 */
package com.bellador.app.model.api.response.zaltevex;

import com.google.gson.annotations.SerializedName;

public class InitiateZaltevexPaymentResponse {
    @SerializedName("ServiceCode")
    String serviceCode;
    @SerializedName("ExpireyDateMillis")
    Long expireyDateMillis;
    @SerializedName("ReferenceNumber")
    String referenceNumber;
    @SerializedName("FreeTrialStarted")
    Boolean freeTrialStarted;
    @SerializedName("Currency")
    String currency;
    @SerializedName("Amount")
    Double amount;

    public Double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getExpireyDateMillis() {
        return expireyDateMillis;
    }

    public Boolean getFreeTrialStarted() {
        return freeTrialStarted;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getServiceCode() {
        return serviceCode;
    }
}
