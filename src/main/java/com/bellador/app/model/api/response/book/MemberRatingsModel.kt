/*
 * Gson model for a book's rating, holding book id, rate and rating count, each nullable.
 */
package com.bellador.app.model.api.response.book

import com.google.gson.annotations.SerializedName

data class MemberRatingsModel(@SerializedName("BookId") var bookId: Long?, @SerializedName("Rate") var rate: Int?, @SerializedName("RatingCount") var ratingCount: Long?)
