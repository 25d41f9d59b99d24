/*
 * Gson request body recording a reading-session slider jump from one index and page to another,
 * with short JSON keys.
 */
package com.bellador.app.model.api.request.reading_session

import com.google.gson.annotations.SerializedName

data class UserSliderJump(
    @SerializedName("si")
    var startIndex: Int = 0,
    @SerializedName("spn")
    var startPageNumber: Int = 0,
    @SerializedName("ei")
    var endIndex: Int = 0,
    @SerializedName("epn")
    var endPageNumber: Int = 0,
    @SerializedName("t")
    var type: Int,
)
