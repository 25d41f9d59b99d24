package com.bellador.app.model.api.response.auth

import xr.c_2

/**
 * exists is nullable, so callers must handle null separately from false.
 */
data class ValidateEmailResponse(
    @field:c_2("Exists")
    var exists: Boolean?
)
