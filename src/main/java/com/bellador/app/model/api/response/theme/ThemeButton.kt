/*
 * Holds a button style read by Gson; each field may be null, and Theme.setButtonTheme skips or
 * uses a default for any that are missing.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

data class ThemeButton(
    @SerializedName("backgroundColor")
    var backgroundColor: String?,

    @SerializedName("textColor")
    var textColor: String?,

    @SerializedName("fontSize")
    var fontSize: String?,

    @SerializedName("fontWeight")
    var fontWeight: String?,

    @SerializedName("border")
    var border: Border?,

    @SerializedName("disabled")
    var disabled: Disabled?
)
