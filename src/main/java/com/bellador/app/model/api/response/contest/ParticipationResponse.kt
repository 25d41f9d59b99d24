package com.bellador.app.model.api.response.contest

import xr.c_2

/** The answer to enrolling in a contest: the text to show the member. */
data class ParticipationResponse(@field:c_2("message") val message: String? = null)
