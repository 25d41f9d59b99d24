/*
 * Pairs the value under the android key with the one under global_name, both nullable.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class GlobalAllowedScreen(
    @SerializedName("android")
    var android: String?,
    @SerializedName("global_name")
    var globalName: String?
)
