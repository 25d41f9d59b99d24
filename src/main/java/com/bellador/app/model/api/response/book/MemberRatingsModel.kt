package com.bellador.app.model.api.response.book

import xr.c_2

/**
 * Every field is nullable, so callers must handle a missing rate or count.
 */
data class MemberRatingsModel(@c_2("BookId") var bookId: Long?, @c_2("Rate") var rate: Int?, @c_2("RatingCount") var ratingCount: Long?)
