/*
 * Maps one titled recommendation group from JSON through Gson, carrying its books in a mutable
 * ArrayList, a numeric type and an optional main category; any absent key leaves its field null.
 */
package com.bellador.app.ui.fragments.book_details.data.dto

import com.bellador.app.model.api.response.book.extra.BookCategory
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.google.gson.annotations.SerializedName

data class RecommendationListResponseItem(
    @SerializedName("Books")
    var books: ArrayList<MainPageBookResponse>?,
    @SerializedName("Title")
    var title: String?,
    @SerializedName("Type")
    var type: Int?,
    @SerializedName("MainCategory")
    var mainCategory: BookCategory?
)
