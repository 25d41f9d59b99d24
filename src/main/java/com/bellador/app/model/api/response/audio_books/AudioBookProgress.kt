package com.bellador.app.model.api.response.audio_books

import xr.c_2

/**
 * Every field is nullable, so partial progress data still builds an instance.
 */
data class AudioBookProgress(
    @c_2("Percentage")
    val percentage: Int?,

    @c_2("CurrentChapterId")
    val currentChapterId: Int?,

    @c_2("CurrentChapterIndex")
    val currentChapterIndex: Int?,

    @c_2("CurrentChapterPlaybackPosition")
    val currentChapterPlaybackPosition: Double?,

    @c_2("CurrentBookPlaybackPosition")
    val currentBookPlaybackPosition: Double?,

    @c_2("PlaybackSpeed")
    val playbackSpeed: Double?,
)
