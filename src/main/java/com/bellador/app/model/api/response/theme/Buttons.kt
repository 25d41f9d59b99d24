/*
 * Groups one ThemeButton style per button role, read from theme JSON by Gson.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

/**
 * Only close is nullable, so theme JSON may leave it out.
 */
data class Buttons(
        @SerializedName("primary")
        var primary: ThemeButton,

        @SerializedName("secondary")
        var secondary: ThemeButton,

        @SerializedName("close")
        var close: ThemeButton?,

        @SerializedName("warning")
        var warning: ThemeButton,

        @SerializedName("linkButton")
        var linkButton: ThemeButton
)
