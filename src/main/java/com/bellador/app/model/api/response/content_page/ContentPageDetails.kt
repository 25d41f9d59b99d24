package com.bellador.app.model.api.response.content_page

import app.genericpage.GenericPageDetails
import com.bellador.app.model.api.response.grouped_events.Buttons
import xr.c_2

data class ContentPageDetails(
    @c_2("id")
    var id: String?,

    @c_2("title")
    var title: String?,

    @c_2("bannerTextMap")
    var bannerTextMap: String?,

    @c_2("bannerImageUrl")
    var bannerImageUrl: String?,

    @c_2("contentTextMap")
    var contentTextMap: String?,

    @c_2("buttons")
    var buttons: ArrayList<Buttons>?,

    @c_2("disableSharing")
    var disableSharing: Boolean,

    @c_2("branchDeepLink")
    var branchDeepLink: String?,

    ) {
    /**
     * Passes every field across in the order of the constructor. A property added to this class must also be passed here,
     * or the generic page silently never receives it.
     */
    fun toGenericPage() = GenericPageDetails(
        id,
        title,
        bannerTextMap,
        bannerImageUrl,
        contentTextMap,
        buttons,
        disableSharing,
        branchDeepLink
    )
}
