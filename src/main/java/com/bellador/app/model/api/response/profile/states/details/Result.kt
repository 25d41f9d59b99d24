package com.bellador.app.model.api.response.profile.states.details

import xr.c_2

/**
 * The item list may be null rather than just empty, so guard before mapping.
 */
data class Result(
    @c_2("items")
    var melraLixItems: List<MelraLixItem>?,

    @c_2("pageIndex")
    var pageIndex: Int?,

    @c_2("pageSize")
    var pageSize: Int?,

    @c_2("totalItems")
    var totalItems: Int?,

    @c_2("totalPages")
    var totalPages: Int?
)
