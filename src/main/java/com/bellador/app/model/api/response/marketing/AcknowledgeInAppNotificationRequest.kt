/*
 * Gson maps id and notificationId to JSON keys of the same name, while notificationActionType
 * defaults to null so callers may leave it out.
 */
package com.bellador.app.model.api.response.marketing

import com.google.gson.annotations.SerializedName

data class AcknowledgeInAppNotificationRequest(
    @SerializedName("id") val id: String,
    @SerializedName("notificationId") var notificationId: String,
    @SerializedName("notificationActionType") var notificationActionType: Int? = null
)
