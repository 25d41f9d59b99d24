package com.bellador.app.ui.fragments.book_details.data.dto

import com.bellador.app.model.api.response.audio_books.AudioBookProgress
import xr.c_2

/**
 * All fields are nullable; callers must check each before use.
 */
data class AudioBookDataResponse(
    @c_2("Chapters")
    var chapters: List<Chapter>?,
    @c_2("IsSample")
    var isSample: Boolean?,
    @c_2("Progress")
    var progress: AudioBookProgress?
)
