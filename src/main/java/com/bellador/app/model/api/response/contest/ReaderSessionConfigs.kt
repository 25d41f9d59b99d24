/*
 * Holds the minimum and maximum reading pace, in seconds per 100 words, for a reader session.
 */
package com.bellador.app.model.api.response.contest

import com.google.gson.annotations.SerializedName

data class ReaderSessionConfigs(
    @SerializedName("min_seconds_per_100_words")
    var min_seconds_per_100_words: Int = 0,
    @SerializedName("max_seconds_per_100_words")
    var max_seconds_per_100_words: Int = 0
)
