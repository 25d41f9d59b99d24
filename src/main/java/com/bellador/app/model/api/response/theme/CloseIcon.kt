/*
 * Holds the close icon's color and size, both as nullable strings.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

data class CloseIcon(
        @SerializedName("iconColor")
        var iconColor: String?,

        @SerializedName("iconSize")
        var iconSize: String?)
