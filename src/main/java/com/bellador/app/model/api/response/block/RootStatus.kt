package com.bellador.app.model.api.response.block

import xr.c_2

/**
 * Both fields are non-null, so neither can be left unset.
 */
data class RootStatus(
    @field:c_2("isEnabled")
    var isEnabled: Boolean,
    @field:c_2("blockStatus")
    var blockStatus: String
)
