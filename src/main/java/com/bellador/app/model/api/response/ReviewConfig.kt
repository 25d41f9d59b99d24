/*
 * Maps two integer values, keyed "android" and "huawei", from a JSON response through Gson.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class ReviewConfig(
    @SerializedName("android") var android: Int,
    @SerializedName("huawei") var huawei: Int,
)
