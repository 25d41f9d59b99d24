/*
 * Holds one touch point's coordinates for Gson; unset coordinates default to -1.
 */
package com.bellador.app.model.api.request.reading_session

import com.google.gson.annotations.SerializedName

data class TouchEvent(
    @SerializedName("x")
    var x: Float = -1f,
    @SerializedName("y")
    var y: Float = -1f
)
