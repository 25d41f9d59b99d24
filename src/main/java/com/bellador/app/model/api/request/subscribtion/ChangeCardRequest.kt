/*
 * Gson request body carrying one payment method token, empty by default.
 */
package com.bellador.app.model.api.request.subscribtion

import com.google.gson.annotations.SerializedName

data class ChangeCardRequest(
    @SerializedName("paymentMethodToken")
    var paymentMethodToken: String = "",
)
