package com.bellador.app.model.api.response.zaltevex;

import xr.c_2;

/**
 * Every field is boxed, so an absent value is null. Unboxing amount or expireyDateMillis without a
 * check throws NullPointerException.
 */
public class InitiateZaltevexPaymentResponse {
    @c_2("ServiceCode")
    String serviceCode;
    @c_2("ExpireyDateMillis")
    Long expireyDateMillis;
    @c_2("ReferenceNumber")
    String referenceNumber;
    @c_2("FreeTrialStarted")
    Boolean freeTrialStarted;
    @c_2("Currency")
    String currency;
    @c_2("Amount")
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
