package com.bellador.app.model.api.response.profile.states

import xr.c_2

/**
 * Only percentage is a Double; every field may be null.
 */
data class TargetsProgress(
    @field:c_2("percentage")
    var percentage: Double?,
    @field:c_2("target")
    var target: Int?,
    @field:c_2("totalReadBooks")
    var totalReadBooks: Int?,
    @field:c_2("totalUnreadBooks")
    var totalUnreadBooks: Int?,
    @field:c_2("year")
    var year: Int?
)
