/*
 * Holds the single flag read from the JSON key "FreeTrial", which Gson fills directly by
 * reflection; the getter and setter simply read and write it.
 */
package com.bellador.app.model.api.response.stripe;

import com.google.gson.annotations.SerializedName;

public final class CompletedStripeResponse {

    @SerializedName("FreeTrial")
    private boolean isFreeTrial;

    public final boolean isFreeTrial() {
        return isFreeTrial;
    }

    public final void setFreeTrial(boolean freeTrial) {
        this.isFreeTrial = freeTrial;
    }
}
