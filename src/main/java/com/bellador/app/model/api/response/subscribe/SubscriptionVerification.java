/*
 * Exposes one public flag read from the JSON key "isFreeTrial", which is false when the key is
 * absent.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public class SubscriptionVerification {

    @SerializedName("isFreeTrial")
    public boolean isFreeTrial;

}
