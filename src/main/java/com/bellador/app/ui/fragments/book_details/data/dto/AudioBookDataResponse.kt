/*
 * Holds the Gson-mapped audio book payload: its chapters, a sample flag and the progress; every
 * field is nullable, so a missing JSON key leaves null.
 */
package com.bellador.app.ui.fragments.book_details.data.dto

import com.bellador.app.model.api.response.audio_books.AudioBookProgress
import com.google.gson.annotations.SerializedName

data class AudioBookDataResponse(
    @SerializedName("Chapters")
    var chapters: List<Chapter>?,
    @SerializedName("IsSample")
    var isSample: Boolean?,
    @SerializedName("Progress")
    var progress: AudioBookProgress?
)
