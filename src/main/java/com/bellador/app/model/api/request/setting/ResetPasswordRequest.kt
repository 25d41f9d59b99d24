/*
 * Gson request body carrying a new password together with a token and an integer record id.
 */
package com.bellador.app.model.api.request.setting

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("password")
    var password: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("recordId")
    var recordId: Int,
)
