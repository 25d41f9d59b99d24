/*
 * Gson model for a profile read from capitalized JSON keys; any field missing from the JSON keeps
 * its default, 0 for numbers and null for strings.
 */
package com.bellador.app.model.api.response.Profile

import com.google.gson.annotations.SerializedName

class SampleProfile {

    @SerializedName("Id")
    var id: Long = 0

    @SerializedName("Username")
    var username: String? = null

    @SerializedName("Email")
    var email: String? = null

    @SerializedName("SubscriptionStatus")
    var subscriptionStatus: Int = 0

    @SerializedName("ProductId")
    var productId: String? = null

    @SerializedName("SubscriptionEnds")
    var subscriptionEnds: String? = null
}
