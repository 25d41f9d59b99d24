/*
 * Bundles an account's linked devices with its yearly unlinking limit and remaining count, all
 * nullable so missing JSON keys arrive as null.
 */
package com.bellador.app.model.api.response.user

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class RegisteredDevicesPerAccount(

    @SerializedName("Devices")
    var registeredDevices: ArrayList<RegisteredDevice>?,
    @SerializedName("MaxUnlinkingPerYear")
    var maxUnlinkingPerYear: Int?,
    @SerializedName("RemainingUnlinkinDevicesCountCurrentYear")
    var remainingUnlinkingDevicesCountCurrentYear: Int?

)
