/*
 * Audio settings nested in FeatureReleases: a switch flag and a country list, both nullable.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class Audio(
    @SerializedName("SwitchMethodToAllCountries")
    var switchMethodToAllCountries: Boolean?,
    @SerializedName("Countries")
    var countries: List<String>?
)
