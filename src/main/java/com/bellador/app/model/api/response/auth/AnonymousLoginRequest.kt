/*
 * Carries an anonymous identifier, which Gson writes under the key AnonymousId.
 */
package com.bellador.app.model.api.response.auth

import com.google.gson.annotations.SerializedName

data class AnonymousLoginRequest(
    @field:SerializedName("AnonymousId")
    val anonymousId: String
)
