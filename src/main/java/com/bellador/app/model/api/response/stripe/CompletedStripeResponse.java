package com.bellador.app.model.api.response.stripe;

import xr.c_2;

/**
 * Holds one flag, false unless it is set or filled from FreeTrial.
 */
public final class CompletedStripeResponse {

    @c_2("FreeTrial")
    private boolean isFreeTrial;

    public final boolean isFreeTrial() {
        return isFreeTrial;
    }

    public final void setFreeTrial(boolean freeTrial) {
        this.isFreeTrial = freeTrial;
    }
}
