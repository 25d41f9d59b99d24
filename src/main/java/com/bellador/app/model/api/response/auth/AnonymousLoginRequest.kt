package com.bellador.app.model.api.response.auth

import xr.c_2

/**
 * anonymousId is non-null and read-only, so the request always carries an ID.
 */
data class AnonymousLoginRequest(
    @field:c_2("AnonymousId")
    val anonymousId: String
)
