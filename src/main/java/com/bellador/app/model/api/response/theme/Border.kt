/*
 * Gson fills this border style from JSON, binding each property to the key in its annotation.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

data class Border(
        @SerializedName("color")
        var color: String,

        @SerializedName("size")
        var size: Float,

        @SerializedName("radius")
        var radius: Int)
