/*
 * Exposes one flag read from the JSON key "isEligibleForDefer"; a missing key leaves it false.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public class IsEligibleForDeferResponse {

    @SerializedName("isEligibleForDefer")
    boolean isEligibleForDefer;


    public boolean isEligibleForDefer() {
        return isEligibleForDefer;
    }

}
