/*
 * Carries one decoded page of the listening list: page index, page size and total count, plus that
 * page's AudioBook entries, all nullable.
 */
package com.bellador.app.model.api.response.audio_books

import com.google.gson.annotations.SerializedName

data class ListeningListResponseModel(
        @SerializedName("PageIndex")
    val pageIndex: Int?,
        @SerializedName("PageSize")
    val pageSize: Int?,
        @SerializedName("TotalCount")
    val totalCount: Int?,
        @SerializedName("Books")
    val books: List<AudioBook>?
)
