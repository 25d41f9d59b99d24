/*
 * Carries one year's reading-target progress as Gson decodes it. Percentage is taken as sent, not
 * computed from the book counts, and every field may be null.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

data class TargetsProgress(
    @field:SerializedName("percentage")
    var percentage: Double?,
    @field:SerializedName("target")
    var target: Int?,
    @field:SerializedName("totalReadBooks")
    var totalReadBooks: Int?,
    @field:SerializedName("totalUnreadBooks")
    var totalUnreadBooks: Int?,
    @field:SerializedName("year")
    var year: Int?
)
