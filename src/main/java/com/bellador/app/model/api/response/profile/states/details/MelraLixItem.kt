package com.bellador.app.model.api.response.profile.states.details

import xr.c_2

data class MelraLixItem(

    @c_2("id")
    var id: Long?,

    @c_2("thumbnailImageUrl")
    var thumbnailImageUrl: String?,

    @c_2("imageUrl")
    var imageUrl: String?,

    @c_2("percentage")
    var percentage: Int?,

    @c_2("title")
    var title: String?,

    @c_2("name")
    var name: String?,

    @c_2("totalBooks")
    var totalBooks: String?

) {
    // Prefers the thumbnail and falls back to the full image when it is missing.
    val imageLink: String?
        get() {
            // An empty thumbnail string counts as missing, but imageUrl is returned as is, so the
            // link can still be null or empty.
            if (!thumbnailImageUrl.isNullOrEmpty())
                return thumbnailImageUrl
            return imageUrl
        }
}
