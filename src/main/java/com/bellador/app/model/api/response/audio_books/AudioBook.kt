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
    ) : UnifiedLibraryBookItem() {
    fun toAudioBookDataModel(): AudioBookDataModel = AudioBookDataModel(
        id = bookId,
        editionId = editionId,
        title = title,
        cover = coverImageUrl,
        isSample = !f_2.m() && !isPublicDomain == true,
        isPublicDomain = isPublicDomain == true,
        authorName = authorName,
        authorId = authorId,
        secondaryAuthorName = authorName,
        secondaryAuthorId = authorId,
        publisherName = publisherName,
        publisherId = publisherId,
        categoryName = (categories.firstOrNull() as BookCategory?)?.title,
        categoryId = (categories.firstOrNull() as BookCategory?)?.id,
        parentCategoryName = (categories.firstOrNull() as BookCategory?)?.parentTitle,
        parentCategoryId = (categories.firstOrNull() as BookCategory?)?.parentId,
        narratorName = defaultNarratorName,
        narratorId = defaultNarratorId?.toLong(),
    )
}
