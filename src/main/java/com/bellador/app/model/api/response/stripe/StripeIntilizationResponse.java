/*
 * Carries the intent type and card client secret parsed from JSON; both fields are boxed or
 * reference types, so a missing key leaves them null.
 */
package com.bellador.app.model.api.response.stripe;

import com.google.gson.annotations.SerializedName;

public class StripeIntilizationResponse {
    @SerializedName("IntentType")
    Integer intentType;

    @SerializedName("CardClientSecret")
    String CardClientSecret;


    public String getCardClientSecret() {
        return CardClientSecret;
    }

    public Integer getIntentType() {
        return intentType;
    }
}
