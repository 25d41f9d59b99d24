/*
 * Holds the pausing-eligibility flag read from the JSON key "isEligibleForPausing". Because it is
 * a primitive boolean, it reads false when the key is absent.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public final class IsEligableForPause {

    @SerializedName("isEligibleForPausing")
    private boolean isEligibleForPausing;

    public final boolean isEligibleForPausing() {
        return isEligibleForPausing;
    }

    public final void setEligibleForPausing(boolean eligibleForPausing) {
        this.isEligibleForPausing = eligibleForPausing;
    }
}
