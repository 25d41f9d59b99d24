/*
 * Carries a device's push token and whether notifications are active, serialized by Gson.
 */
package com.bellador.app.model.api.request.notification

import com.google.gson.annotations.SerializedName

data class PushNotificationRequestModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("isActive")
    val isActive: Boolean,
)
