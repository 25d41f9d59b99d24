/*
 * Gson builds one of these for each entry of the JSON items list, and any field whose key is
 * missing stays null.
 */
package com.bellador.app.model.api.response.profile.states.details

import com.google.gson.annotations.SerializedName

data class MelraLixItem(

    @SerializedName("id")
    var id: Long?,

    @SerializedName("thumbnailImageUrl")
    var thumbnailImageUrl: String?,

    @SerializedName("imageUrl")
    var imageUrl: String?,

    @SerializedName("percentage")
    var percentage: Int?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("totalBooks")
    var totalBooks: String?

) {
    // Prefers the thumbnail and falls back to the full image when it is missing.
    val imageLink: String?
        get() {
            // An empty thumbnail string counts as missing too, so the getter returns imageUrl,
            // which can itself be null or empty.
            if (!thumbnailImageUrl.isNullOrEmpty())
                return thumbnailImageUrl
            return imageUrl
        }
}
