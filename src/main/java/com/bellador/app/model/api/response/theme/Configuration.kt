/*
 * Top-level theme settings from JSON, nesting the button, text, image and close-icon styles
 * defined in their own classes.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

data class Configuration(
        @SerializedName("buttons")
        var buttons: Buttons,

        @SerializedName("text")
        var text: Text,

        @SerializedName("images")
        var images: Images,

        @SerializedName("closeIcon")
        var closeIcon: CloseIcon
)
