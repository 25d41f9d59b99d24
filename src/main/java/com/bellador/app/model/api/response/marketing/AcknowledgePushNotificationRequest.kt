/*
 * Gson binds the required strings to JSON keys id and pushNotificationId.
 */
package com.bellador.app.model.api.response.marketing

import com.google.gson.annotations.SerializedName

data class AcknowledgePushNotificationRequest(
    @SerializedName("id") val id: String,
    @SerializedName("pushNotificationId") var pushNotificationId: String
)
