package com.bellador.app.model.api.response.audio_books

import com.bellador.app.model.api.response.book.extra.BookCategory
import xr.c_2

/**
 * Every field is nullable, and all but progress default to null. Progress has no default, so every
 * constructor call must pass it, even as null. Data-class equality and copy cover all eighteen
 * fields.
 */
data class ListenedBookResponseModel(
    @c_2("BookId")
        val bookId : Long? = null ,
    @c_2("BookEditionId")
        val bookEditionId : Long? = null,
    @c_2("Title")
        val title : String? = null,
    @c_2("CoverImageUrl")
        val coverImageUrl : String? = null,
    @c_2("DefaultAuthorId")
        val defaultAuthorID : Long? = null,
    @c_2("DefaultAuthorName")
        val defaultAuthorName : String? = null,
    @c_2("DefaultNarratorID")
        val defaultNarratorID : Long? = null,
    @c_2("DefaultNarratorName")
        val defaultNarratorName : String? = null,
    @c_2("PublisherId")
        val publisherId : Long? = null,
    @c_2("PublisherName")
        val publisherName : String? = null,
    @c_2("IsPublished")
        val isPublished : Boolean? = null,
    @c_2("Categories")
        val categories : List<BookCategory>? = null,
    @c_2("PublishingYear")
        val publishingYear : Int? = null,
    @c_2("IsFree")
        val isFree : Boolean? = null,
    @c_2("DownloadTimeMillis")
        val downloadTimeMillis : Long? = null,
    @c_2("ListeningPercentageLastUpdateTimeMillis")
        val listeningPercentageLastUpdateTimeMillis : Long? = null,
    @c_2("IsDeleted")
        val isDeleted : Boolean? = null,
    @c_2("Progress")
        val progress : AudioBookProgress?,
)
