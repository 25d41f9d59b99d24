package com.bellador.app.ui.fragments.book_details.data.dto

import com.bellador.app.model.api.response.book.extra.BookCategory
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import xr.c_2

/**
 * books is a mutable ArrayList; every field, including books, may be null.
 */
data class RecommendationListResponseItem(
    @c_2("Books")
    var books: ArrayList<MainPageBookResponse>?,
    @c_2("Title")
    var title: String?,
    @c_2("Type")
    var type: Int?,
    @c_2("MainCategory")
    var mainCategory: BookCategory?
)
