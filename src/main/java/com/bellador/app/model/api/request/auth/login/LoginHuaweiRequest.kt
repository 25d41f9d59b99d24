package com.bellador.app.model.api.request.auth.login

/**
 * IdToken has no SerializedName key annotation, unlike the other requests' fields.
 */
data class LoginHuaweiRequest(
    var IdToken: String = ""
)
