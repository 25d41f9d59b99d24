package com.bellador.app.model.api.response.marketing

import xr.c_2

/**
 * notificationActionType defaults to null when a caller omits it; both ids are required.
 */
data class AcknowledgeInAppNotificationRequest(
    @c_2("id") val id: String,
    @c_2("notificationId") var notificationId: String,
    @c_2("notificationActionType") var notificationActionType: Int? = null
)
