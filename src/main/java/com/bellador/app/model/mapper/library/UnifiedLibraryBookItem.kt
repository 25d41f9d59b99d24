package com.bellador.app.model.mapper.library

import com.bellador.app.model.api.response.book.BookOptionsCapitalized
import com.bellador.app.model.api.response.book.extra.BookCategory
import xr.c_2

/**
 * Every property except isElectronicBook has a default, so callers must always pass
 * isElectronicBook, and unlike the others it has no key annotation. averageRating is nullable and
 * defaults to the text "0.0" rather than a number.
 */
open class UnifiedLibraryBookItem(
    @c_2("BookId")
    var bookId: Long = 0,
    @c_2("EditionId")
    var editionId: Long = 0,
    @c_2("Title")
    var title: String = "",
    @c_2("CoverImageUrl")
    var coverImageUrl: String = "",
    @c_2("AuthorId")
    var authorId: Long = 0,
    @c_2("AuthorName")
    var authorName: String = "",
    @c_2("PublisherId")
    var publisherId: Long = 0,
    @c_2("PublisherName")
    var publisherName: String = "",
    @c_2("Categories")
    var categories: List<BookCategory> = listOf(),
    @c_2("PublishingYear")
    var publishingYear: Int = 0,
    @c_2("IsPublished")
    var isPublished: Boolean = false,
    @c_2("DefaultAuthorName")
    var defaultAuthorName: String = "",
    @c_2("DefaultAuthorId")
    var defaultAuthorID: Long = 0,
    @c_2("AverageRating")
    var averageRating: String? = "0.0",
    @c_2("BookOptions")
    var bookOptions: BookOptionsCapitalized = BookOptionsCapitalized(),
    @c_2("ProgressPosition")
    var progressPosition: Double = 0.0,
    @c_2("PageCount")
    var pageCount: Int = 0,
    @c_2("IsPublicDomain")
    var isPublicDomain: Boolean = false,

    var isElectronicBook: Boolean
)
