package com.bellador.app.model.api.response.profile.states.details

import xr.c_2

/**
 * Every field may be null, so check isError and result before reading items.
 */
data class MelraLixDetailsResponseModel(
    @c_2("isError")
    var isError: Boolean?,

    @c_2("message")
    var message: String?,

    @c_2("result")
    var result: Result?,

    @c_2("statusCode")
    var statusCode: Int?,

    @c_2("version")
    var version: String?
)
