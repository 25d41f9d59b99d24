/*
 * Holds nullable settings: an allowed seconds count, an optional City list and a forAllCountry
 * flag. Any JSON key that is missing leaves its field null.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class SpecialCountries(
    @SerializedName("allowedSeconds") var allowedSeconds: Int?,
    @SerializedName("cities") var cities: List<City>?,
    @SerializedName("forAllCountry") var forAllCountry: Boolean?
)
