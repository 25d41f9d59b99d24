/*
 * Holds one integer read from the JSON key "ChangeSubscriptionType" and has no accessors.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public class ChangeStripeSubResponse {
    @SerializedName("ChangeSubscriptionType")
    int ChangeSubscriptionType;
}
