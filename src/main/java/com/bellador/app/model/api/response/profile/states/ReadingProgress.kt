/*
 * Holds reading totals that Gson fills from the JSON keys named in each annotation.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so an absent key yields null rather than zero.
 */
data class ReadingProgress(
    @field:SerializedName("totalAuthors")
    var totalAuthors: Int?,
    @field:SerializedName("totalBooks")
    var totalBooks: Int?,
    @field:SerializedName("totalCategories")
    var totalCategories: Int?,
    @field:SerializedName("totalHours")
    var totalHours: Int?,
    @field:SerializedName("totalMinutes")
    var totalMinutes: Int?,
    @field:SerializedName("totalPages")
    var totalPages: Int?
)
