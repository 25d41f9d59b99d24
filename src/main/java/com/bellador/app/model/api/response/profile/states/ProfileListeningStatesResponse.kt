package com.bellador.app.model.api.response.profile.states

import xr.SerializedName

/**
 * Only "result" is mapped, so any other fields in this response are ignored.
 */
data class ProfileListeningStatesResponse (
    @SerializedName("result" ) var result : ListeningResult?,
)
