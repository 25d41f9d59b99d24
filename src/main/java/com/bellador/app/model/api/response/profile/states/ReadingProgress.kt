package com.bellador.app.model.api.response.profile.states

import xr.c_2

/**
 * All totals are nullable; hours and minutes are kept as separate fields.
 */
data class ReadingProgress(
    @field:c_2("totalAuthors")
    var totalAuthors: Int?,
    @field:c_2("totalBooks")
    var totalBooks: Int?,
    @field:c_2("totalCategories")
    var totalCategories: Int?,
    @field:c_2("totalHours")
    var totalHours: Int?,
    @field:c_2("totalMinutes")
    var totalMinutes: Int?,
    @field:c_2("totalPages")
    var totalPages: Int?
)
