/*
 * Gson maps the two required strings to JSON keys id and bannerId.
 */
package com.bellador.app.model.api.response.marketing

import com.google.gson.annotations.SerializedName

data class AcknowledgeBannerRequest(
    @SerializedName("id") val id: String,
    @SerializedName("bannerId") var bannerId: String
)
