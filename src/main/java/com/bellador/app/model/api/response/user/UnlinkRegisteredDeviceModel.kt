/*
 * Carries only a device's numeric id, which Gson serializes under the key Id.
 */
package com.bellador.app.model.api.response.user

import com.google.gson.annotations.SerializedName

data class UnlinkRegisteredDeviceModel(
    @SerializedName("Id") val deviceId: Int
)
