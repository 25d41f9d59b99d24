/*
 * Describes one book entry in a user's library as Gson reads it from JSON: each annotated property
 * is bound to a capitalized key, and every property but the last has a default, so a partial
 * payload still leaves usable values.
 */
package com.bellador.app.model.mapper.library

import com.bellador.app.model.api.response.book.BookOptionsCapitalized
import com.bellador.app.model.api.response.book.extra.BookCategory
import com.google.gson.annotations.SerializedName

/**
 * The class is open for subclassing. isElectronicBook has no default and no explicit key name, so
 * any direct constructor call must pass it.
 */
open class UnifiedLibraryBookItem(
    @SerializedName("BookId")
    var bookId: Long = 0,
    @SerializedName("EditionId")
    var editionId: Long = 0,
    @SerializedName("Title")
    var title: String = "",
    @SerializedName("CoverImageUrl")
    var coverImageUrl: String = "",
    @SerializedName("AuthorId")
    var authorId: Long = 0,
    @SerializedName("AuthorName")
    var authorName: String = "",
    @SerializedName("PublisherId")
    var publisherId: Long = 0,
    @SerializedName("PublisherName")
    var publisherName: String = "",
    @SerializedName("Categories")
    var categories: List<BookCategory> = listOf(),
    @SerializedName("PublishingYear")
    var publishingYear: Int = 0,
    @SerializedName("IsPublished")
    var isPublished: Boolean = false,
    @SerializedName("DefaultAuthorName")
    var defaultAuthorName: String = "",
    @SerializedName("DefaultAuthorId")
    var defaultAuthorID: Long = 0,
    @SerializedName("AverageRating")
    var averageRating: String? = "0.0",
    @SerializedName("BookOptions")
    var bookOptions: BookOptionsCapitalized = BookOptionsCapitalized(),
    @SerializedName("ProgressPosition")
    var progressPosition: Double = 0.0,
    @SerializedName("PageCount")
    var pageCount: Int = 0,
    @SerializedName("IsPublicDomain")
    var isPublicDomain: Boolean = false,

    var isElectronicBook: Boolean
)
