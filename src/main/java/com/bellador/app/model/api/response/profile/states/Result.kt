package com.bellador.app.model.api.response.profile.states

import xr.c_2

/**
 * Only progressPeriods has a key, "readingProgressPeriods", that differs from its property name.
 */
data class Result(
    @field:c_2("memberId")
    var memberId: Long?,
    @field:c_2("readingProgress")
    var readingProgress: ReadingProgress?,
    @field:c_2("readingProgressPeriods")
    var progressPeriods: List<ProgressPeriod>?,
    @field:c_2("targetsProgress")
    var targetsProgress: TargetsProgress?,
    @field:c_2("badges")
    var badges: List<Badge>?

)
