/*
 * Offline limit section of AppConfig: a default entry and a string-keyed map of exceptions.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class OfflineLimit(
    @SerializedName("exceptionCountries")
    var exceptionCountries: Map<String, SpecialCountries>,
    @SerializedName("default")
    val offlineLimitDefault: OfflineLimitDefault
)
