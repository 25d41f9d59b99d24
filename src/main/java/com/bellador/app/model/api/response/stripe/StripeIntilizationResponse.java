package com.bellador.app.model.api.response.stripe;

import xr.c_2;

/**
 * Both fields have no default and no setter, so each getter may return null.
 */
public class StripeIntilizationResponse {
    @c_2("IntentType")
    Integer intentType;

    @c_2("CardClientSecret")
    String CardClientSecret;


    public String getCardClientSecret() {
        return CardClientSecret;
    }

    public Integer getIntentType() {
        return intentType;
    }
}
