package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

/**
 * Pausing eligibility is false until the field is set.
 */
public final class IsEligableForPause {

    @c_2("isEligibleForPausing")
    private boolean isEligibleForPausing;

    public final boolean isEligibleForPausing() {
        return isEligibleForPausing;
    }

    public final void setEligibleForPausing(boolean eligibleForPausing) {
        this.isEligibleForPausing = eligibleForPausing;
    }
}
