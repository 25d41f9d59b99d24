/*
 * Gson fills both bounds from camelCase JSON keys, and @SerializedName ties those keys to the
 * snake_case Kotlin property names.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class SessionConfigs(
    @SerializedName("minSecondsPer100Words") var min_seconds_per_100_words: Int,
    @SerializedName("maxSecondsPer100Words") var max_seconds_per_100_words: Int
)
