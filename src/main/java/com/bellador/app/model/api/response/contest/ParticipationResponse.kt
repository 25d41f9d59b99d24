package com.bellador.app.model.api.response.contest

import com.google.gson.annotations.SerializedName

/** The answer to enrolling in a contest: the text to show the member. */
data class ParticipationResponse(@field:SerializedName("message") val message: String? = null)
