package com.bellador.app.model.api.response.user

import java.util.ArrayList

import xr.c_2

/**
 * All fields are nullable, so callers must handle each being absent.
 */
data class RegisteredDevicesPerAccount(

    @c_2("Devices")
    var registeredDevices: ArrayList<RegisteredDevice>?,
    @c_2("MaxUnlinkingPerYear")
    var maxUnlinkingPerYear: Int?,
    @c_2("RemainingUnlinkinDevicesCountCurrentYear")
    var remainingUnlinkingDevicesCountCurrentYear: Int?

)
