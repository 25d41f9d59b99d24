/*
 * Maps only the result key of the listening states response; Gson skips other keys.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

data class ProfileListeningStatesResponse (
    @SerializedName("result" ) var result : ListeningResult?,
)
