/*
 * Holds a text style read by Gson; its size and color stay strings until Theme.setTextTheme parses
 * them.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

data class ThemeText(
    @SerializedName("fontSize")
    var fontSize: String?,

    @SerializedName("textColor")
    var textColor: String?,

    @SerializedName("fontWeight")
    var fontWeight: String?
)
