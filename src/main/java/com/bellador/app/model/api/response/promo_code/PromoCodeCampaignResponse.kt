/*
 * A Gson-mapped response holding a discount campaign, a success flag, a numeric code and a
 * message. Every field is nullable, so keys missing from the JSON stay null.
 */
package com.bellador.app.model.api.response.promo_code

import com.bellador.app.model.api.response.ActiveCampaignResponse
import com.google.gson.annotations.SerializedName

data class PromoCodeCampaignResponse(
    @SerializedName("discountCampaign")
    var discountCampaign: ActiveCampaignResponse?,
    @SerializedName("isSuccess")
    var isSuccess: Boolean?,
    @SerializedName("responseCode")
    var responseCode: Int?,
    @SerializedName("responseMessage")
    var responseMessage: String?
)
