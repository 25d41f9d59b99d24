/*
 * Holds a free-trial flag and two strings read from JSON under camel-case keys. The strings are
 * returned unparsed, and the flag has no accessor.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public class PromocodeResponse {
    @SerializedName("isFreeTrial")
    private boolean isFreeTrial;

    @SerializedName("subscriptionEnds")
    private String subscriptionEnds;

    @SerializedName("lastSuccessfullyCharged")
    private String lastSuccessfullyCharged;

    public String getLastSuccessfullyCharged() {
        return lastSuccessfullyCharged;
    }

    public String getSubscriptionEnds() {
        return subscriptionEnds;
    }


}
