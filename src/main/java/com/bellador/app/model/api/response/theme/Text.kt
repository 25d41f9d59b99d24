/*
 * Maps theme JSON text styles to seven ThemeText entries, one per role from titles to warning and
 * error text.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

/**
 * All seven properties have non-null types, unlike the nullable fields in CloseIcon or Disabled.
 */
data class Text(
        @SerializedName("largeTitle")
        var largeTitle: ThemeText,

        @SerializedName("mediumTitle")
        var mediumTitle: ThemeText,

        @SerializedName("smallTitle")
        var smallTitle: ThemeText,

        @SerializedName("normalText")
        var normalText: ThemeText,

        @SerializedName("secondaryText")
        var secondaryText: ThemeText,

        @SerializedName("warningText")
        var warningText: ThemeText,

        @SerializedName("errorText")
        var errorText: ThemeText
)
