/*
 * Pairs listening totals with the progress periods, as Gson reads the listening result.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

data class ListeningResult (
    @SerializedName("listeningProgress"        ) val listeningProgress        : ListeningProgress?         = null,
    @SerializedName("readingProgressPeriods" ) val listeningProgressPeriods : List<ProgressPeriod>? = null
)
