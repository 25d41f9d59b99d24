package com.bellador.app.model.api.request.contest

import xr.c_2

/**
 * referredById has no default, so every instance must be given one.
 */
data class MemberReferral(
    @c_2("referredById")
    var referredById: Long
)
