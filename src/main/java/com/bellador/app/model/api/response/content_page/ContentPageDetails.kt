package com.bellador.app.model.api.response.content_page

import app.genericpage.GenericPageDetails
import com.bellador.app.model.api.response.grouped_events.Buttons
import com.google.gson.annotations.SerializedName

data class ContentPageDetails(
    @SerializedName("id")
    var id: String?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("bannerTextMap")
    var bannerTextMap: String?,

    @SerializedName("bannerImageUrl")
    var bannerImageUrl: String?,

    @SerializedName("contentTextMap")
    var contentTextMap: String?,

    @SerializedName("buttons")
    var buttons: ArrayList<Buttons>?,

    @SerializedName("disableSharing")
    var disableSharing: Boolean,

    @SerializedName("branchDeepLink")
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
