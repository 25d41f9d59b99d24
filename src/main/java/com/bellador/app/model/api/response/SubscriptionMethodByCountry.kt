/*
 * Gson model saying whether a subscription method applies to all countries or only to the listed
 * ones.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class SubscriptionMethodByCountry(
    @SerializedName("SwitchMethodToAllCountries")
    var switchMethodToAllCountries: Boolean?,
    @SerializedName("Countries")
    var countries: List<String>?
    )
