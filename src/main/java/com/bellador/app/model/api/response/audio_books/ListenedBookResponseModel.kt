/*
 * Holds one listened book as Gson decodes it from a JSON response, each property bound to the key
 * named in its @SerializedName annotation. Every property is nullable, so a key missing from the
 * payload leaves its property null, and callers must null-check before use. Categories arrive as a
 * list of BookCategory and listening progress as a nested AudioBookProgress.
 */
package com.bellador.app.model.api.response.audio_books

import com.bellador.app.model.api.response.book.extra.BookCategory
import com.google.gson.annotations.SerializedName

/**
 * Only progress lacks a default, so Kotlin code constructing this class must pass it, even as
 * null. Keys must match the JSON exactly, including case: DefaultNarratorID versus
 * DefaultAuthorId.
 */
data class ListenedBookResponseModel(
    @SerializedName("BookId")
        val bookId : Long? = null ,
    @SerializedName("BookEditionId")
        val bookEditionId : Long? = null,
    @SerializedName("Title")
        val title : String? = null,
    @SerializedName("CoverImageUrl")
        val coverImageUrl : String? = null,
    @SerializedName("DefaultAuthorId")
        val defaultAuthorID : Long? = null,
    @SerializedName("DefaultAuthorName")
        val defaultAuthorName : String? = null,
    @SerializedName("DefaultNarratorID")
        val defaultNarratorID : Long? = null,
    @SerializedName("DefaultNarratorName")
        val defaultNarratorName : String? = null,
    @SerializedName("PublisherId")
        val publisherId : Long? = null,
    @SerializedName("PublisherName")
        val publisherName : String? = null,
    @SerializedName("IsPublished")
        val isPublished : Boolean? = null,
    @SerializedName("Categories")
        val categories : List<BookCategory>? = null,
    @SerializedName("PublishingYear")
        val publishingYear : Int? = null,
    @SerializedName("IsFree")
        val isFree : Boolean? = null,
    @SerializedName("DownloadTimeMillis")
        val downloadTimeMillis : Long? = null,
    @SerializedName("ListeningPercentageLastUpdateTimeMillis")
        val listeningPercentageLastUpdateTimeMillis : Long? = null,
    @SerializedName("IsDeleted")
        val isDeleted : Boolean? = null,
    @SerializedName("Progress")
        val progress : AudioBookProgress?,
)
