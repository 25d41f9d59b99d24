package com.bellador.app.model.api.response.audio_books

import xr.c_2

/**
 * All four fields lack defaults and must be passed; books may be null, not just empty.
 */
data class ListeningListResponseModel(
        @c_2("PageIndex")
    val pageIndex: Int?,
        @c_2("PageSize")
    val pageSize: Int?,
        @c_2("TotalCount")
    val totalCount: Int?,
        @c_2("Books")
    val books: List<AudioBook>?
)
