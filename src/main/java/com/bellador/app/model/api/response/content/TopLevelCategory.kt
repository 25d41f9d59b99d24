/*
 * Describes a category and picks which image URLs to show. Each getter prefers the subscribed URL
 * when f_2.m() returns true and that URL is non-blank, and otherwise falls back to the plain URL.
 */
package com.bellador.app.model.api.response.content

import com.google.gson.internal.f_2
import com.google.gson.annotations.SerializedName

class TopLevelCategory(
    @SerializedName("id") var id: Long,
    @SerializedName("title") var title: String,
    @SerializedName("fullImageUrl") var fullImageUrl: String? = null,
    @SerializedName("thumbnailImageUrl") var thumbnailImageUrl: String? = null,
    private var subscribedFullImageUrl: String? = null,
    private var subscribedThumbnailImageUrl: String? = null,
) {
    val categoryFullImageUrl: String?
        get() {
            // A null, empty or whitespace-only subscribedFullImageUrl falls back to fullImageUrl
            // even when f_2.m() is true.
            return if (f_2.m() && !subscribedFullImageUrl.isNullOrBlank()) {
                subscribedFullImageUrl
            } else {
                fullImageUrl
            }
        }

    val categoryThumbnailImageUrl: String?
        get() {
            return if (f_2.m() && !subscribedThumbnailImageUrl.isNullOrBlank()) {
                subscribedThumbnailImageUrl
            } else {
                thumbnailImageUrl
            }
        }
}
