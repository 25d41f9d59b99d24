package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

/**
 * isFreeTrial has no getter, and the two date fields are kept as raw strings.
 */
public class PromocodeResponse {
    @c_2("isFreeTrial")
    private boolean isFreeTrial;

    @c_2("subscriptionEnds")
    private String subscriptionEnds;

    @c_2("lastSuccessfullyCharged")
    private String lastSuccessfullyCharged;

    public String getLastSuccessfullyCharged() {
        return lastSuccessfullyCharged;
    }

    public String getSubscriptionEnds() {
        return subscriptionEnds;
    }


}
