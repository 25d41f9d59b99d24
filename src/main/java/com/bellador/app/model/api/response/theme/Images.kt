/*
 * Image styling from theme JSON; borderRadius is nullable and may be absent.
 */
package com.bellador.app.model.api.response.theme

import com.google.gson.annotations.SerializedName

data class Images(
        @SerializedName("borderRadius")
        var borderRadius: Int?
)
