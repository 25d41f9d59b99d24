/*
 * Carries one book's catalogue and reading data (ids, authors, categories, cover, publisher,
 * progress and display flags), with value equality from the data class.
 */
package com.bellador.app.model.common

import books.AuthorInfo
import books.Category
import books.PublisherRef

data class DownloadableBook(
    val title: String,
    var bookId: Long,
    val editionId: String,
    val authors: List<AuthorInfo>,
    val categories: List<Category>,
    val isFree: Boolean,
    val coverUrl: String,
    val publisher: PublisherRef,
    val startingIndex: Int,
    val readPercent: Int,
    val pageCount: Int,
    val publishingYear: Int,
    val isRatable : Boolean,
    val isPublisherNameHidden: Boolean,
)
