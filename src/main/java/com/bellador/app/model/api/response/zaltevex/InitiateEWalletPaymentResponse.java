package com.bellador.app.model.api.response.zaltevex;

import xr.c_2;

/**
 * Every field is boxed and has no setter, so any of them can be null; check before unboxing.
 */
public class InitiateEWalletPaymentResponse {
    @c_2("PaymentUrl")
    String PaymentUrl;
    @c_2("ExpireyDateMillis")
    Long ExpireDateMillis;
    @c_2("FreeTrialStarted")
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
