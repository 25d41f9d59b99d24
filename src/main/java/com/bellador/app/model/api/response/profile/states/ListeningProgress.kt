/*
 * Holds listening totals that Gson reads from the listening result.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

/**
 * Each total defaults to null, so a key missing from the JSON reads as null, not zero.
 */
data class ListeningProgress (
    @SerializedName("totalAuthors"    ) val totalAuthors    : Int? = null,
    @SerializedName("totalBooks"      ) val totalBooks      : Int? = null,
    @SerializedName("totalCategories" ) val totalCategories : Int? = null,
    @SerializedName("totalHours"      ) val totalHours      : Int? = null,
    @SerializedName("totalMinutes"    ) val totalMinutes    : Int? = null
)
