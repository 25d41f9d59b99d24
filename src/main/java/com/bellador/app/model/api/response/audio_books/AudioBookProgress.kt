/*
 * Gson model of listening progress in an audiobook: overall percentage, current chapter by id and
 * index, playback positions within the chapter and the book, and speed. Every field may be null.
 */
package com.bellador.app.model.api.response.audio_books

import com.google.gson.annotations.SerializedName

data class AudioBookProgress(
    @SerializedName("Percentage")
    val percentage: Int?,

    @SerializedName("CurrentChapterId")
    val currentChapterId: Int?,

    @SerializedName("CurrentChapterIndex")
    val currentChapterIndex: Int?,

    @SerializedName("CurrentChapterPlaybackPosition")
    val currentChapterPlaybackPosition: Double?,

    @SerializedName("CurrentBookPlaybackPosition")
    val currentBookPlaybackPosition: Double?,

    @SerializedName("PlaybackSpeed")
    val playbackSpeed: Double?,
)
