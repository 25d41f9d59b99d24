package com.bellador.app.model.api.response.audio_books

import audiobook.AudioBookDataModel
import com.bellador.app.model.api.response.book.extra.BookCategory
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem
import com.google.gson.internal.f_2
import xr.c_2

data class AudioBook(
    @c_2("DefaultNarratorID")
    val defaultNarratorId: Int?,

    @c_2("DefaultNarratorName")
    val defaultNarratorName: String?,

    @c_2("current_playback_speed")
    val currentPlaybackSpeed: Double?,

    @c_2("AudioBookProgress")
    val progress: AudioBookProgress?,

    @c_2("IsAudioBook")
    val isAudioBook: Boolean?,
    ) : UnifiedLibraryBookItem(isElectronicBook = false) {
    fun toAudioBookDataModel(): AudioBookDataModel = AudioBookDataModel(
        bookId,
        editionId,
        title,
        coverImageUrl,
        !f_2.m() && !isPublicDomain == true,
        isPublicDomain == true,
        authorName,
        authorId,
        authorName,
        authorId,
        publisherName,
        publisherId,
        (categories.firstOrNull() as BookCategory?)?.title,
        (categories.firstOrNull() as BookCategory?)?.id,
        (categories.firstOrNull() as BookCategory?)?.parentTitle,
        (categories.firstOrNull() as BookCategory?)?.parentId,
        defaultNarratorName,
        defaultNarratorId?.toLong(),
    )
}
