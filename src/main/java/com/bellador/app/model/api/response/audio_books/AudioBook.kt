/*
 * Audiobook item from the library API that extends the shared library book item as a
 * non-electronic book and adds narrator, playback speed and progress fields. It converts itself
 * into the player's data model, filling most values from inherited book fields.
 */
package com.bellador.app.model.api.response.audio_books

import audiobook.AudioBookDataModel
import com.bellador.app.model.api.response.book.extra.BookCategory
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem
import com.google.gson.internal.f_2
import com.google.gson.annotations.SerializedName

data class AudioBook(
    @SerializedName("DefaultNarratorID")
    val defaultNarratorId: Int?,

    @SerializedName("DefaultNarratorName")
    val defaultNarratorName: String?,

    @SerializedName("current_playback_speed")
    val currentPlaybackSpeed: Double?,

    @SerializedName("AudioBookProgress")
    val progress: AudioBookProgress?,

    @SerializedName("IsAudioBook")
    val isAudioBook: Boolean?,
    ) : UnifiedLibraryBookItem(isElectronicBook = false) {
    /**
     * Author name and id are passed twice in a row. Category fields come from the first category
     * only; an empty list gives nulls for all four, while a first entry that is not a BookCategory
     * throws. The fifth flag is true only when f_2.m() returns false and the book is not public
     * domain.
     */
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
