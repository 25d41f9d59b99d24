package com.bellador.app.model.api.response.user

import xr.c_2

/**
 * Takes the numeric Id of RegisteredDevice, not its string DeviceId.
 */
data class UnlinkRegisteredDeviceModel(
    @c_2("Id") val deviceId: Int
)
