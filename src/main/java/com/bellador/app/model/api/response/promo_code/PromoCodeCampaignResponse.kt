package com.bellador.app.model.api.response.promo_code

import com.bellador.app.model.api.response.ActiveCampaignResponse
import xr.c_2

/**
 * Every field is nullable, so any key may be missing from the response.
 */
data class PromoCodeCampaignResponse(
    @c_2("discountCampaign")
    var discountCampaign: ActiveCampaignResponse?,
    @c_2("isSuccess")
    var isSuccess: Boolean?,
    @c_2("responseCode")
    var responseCode: Int?,
    @c_2("responseMessage")
    var responseMessage: String?
)
