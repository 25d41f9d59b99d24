package com.bellador.app.model.api.response.marketing

import xr.c_2

/**
 * Both ids are non-null Strings with no defaults and must be supplied.
 */
data class AcknowledgePushNotificationRequest(
    @c_2("id") val id: String,
    @c_2("pushNotificationId") var pushNotificationId: String
)
