/*
 * Says whether an email exists; a missing Exists key leaves it null.
 */
package com.bellador.app.model.api.response.auth

import com.google.gson.annotations.SerializedName

data class ValidateEmailResponse(
    @field:SerializedName("Exists")
    var exists: Boolean?
)
