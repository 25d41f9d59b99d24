/*
 * Maps a city JSON object by its lowercase keys, with each field nullable.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("iso")
    var iso: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("allowedSeconds")
    var allowedSeconds: Int?
)
