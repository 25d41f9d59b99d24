package com.bellador.app.model.api.response.marketing

import xr.c_2

/**
 * Only bannerId is var, so it can be reassigned after construction; id cannot.
 */
data class AcknowledgeBannerRequest(
    @c_2("id") val id: String,
    @c_2("bannerId") var bannerId: String
)
