/*
 * Style for a disabled state: text color, font size, border and background, each nullable so any
 * may be absent.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

data class Disabled(
        @SerializedName("textColor")
        var textColor: String?,

        @SerializedName("fontSize")
        var fontSize: String?,

        @SerializedName("border")
        var border: Border?,

        @SerializedName("backgroundColor")
        val backgroundColor: String?)
