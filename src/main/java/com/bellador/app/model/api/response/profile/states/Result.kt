/*
 * Groups a member's decoded profile statistics: reading totals, progress periods, target progress
 * and badges, each left null when missing from the JSON.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

data class Result(
    @field:SerializedName("memberId")
    var memberId: Long?,
    @field:SerializedName("readingProgress")
    var readingProgress: ReadingProgress?,
    @field:SerializedName("readingProgressPeriods")
    var progressPeriods: List<ProgressPeriod>?,
    @field:SerializedName("targetsProgress")
    var targetsProgress: TargetsProgress?,
    @field:SerializedName("badges")
    var badges: List<Badge>?

)
