/*
 * Carries the backend's answer on whether this device may start a free trial and whether it is
 * flagged as a test device. Both fields are read-only and default to false when absent from the
 * JSON.
 */
package com.bellador.app.model.api.response.user;

import com.google.gson.annotations.SerializedName;

public class EligibleResponse {

    @SerializedName("isEligibleForFreeTrial")private boolean isEligibleForFreeTrial;
    @SerializedName("isTestDevice")private boolean isTestDevice;

     public boolean isEligibleForFreeTrial() {
         return isEligibleForFreeTrial;
     }

     public boolean isTestDevice() {
         return isTestDevice;
     }
}
