/*
 * Gson fills the four properties from the capitalized JSON keys Success, Title, Description and
 * BackButtonLabel, which the property names repeat exactly.
 */
package com.bellador.app.model.api.response.offer

import com.google.gson.annotations.SerializedName

data class RedeemOfferResponse(
    @SerializedName("Success") var Success: Boolean,
    @SerializedName("Title") var Title: String,
    @SerializedName("Description") var Description: String,
    @SerializedName("BackButtonLabel") var BackButtonLabel: String
)
