package com.bellador.app.model.api.response.grouped_events

import app.genericpage.GenericPageDetails
import xr.c_2

/**
 * disableSharing and branchDeepLink have no defaults, so every construction must pass them.
 */
data class GroupedEventDetails(
        @c_2("id") var id: String? = null,
        @c_2("descriptionTextMap") var descriptionTextMap: String? = null,
        @c_2("imageUrl") var imageUrl: String? = null,
        @c_2("icon") var icon: String? = null,
        @c_2("isPassed") var isPassed: Boolean? = null,
        @c_2("name") var name: String? = null,

        @c_2("buttons") var buttons: ArrayList<Buttons> = arrayListOf(),
        @c_2("disableSharing") var disableSharing: Boolean,
        @c_2("branchDeepLink") var branchDeepLink: String?,
) {
    /**
     * Arguments are positional, so this order must match GenericPageDetails. The third is always
     * null, and icon and isPassed are not carried over.
     */
    fun toGenericPage(): GenericPageDetails {
        return GenericPageDetails(
                this.id,
                this.name,
                null,
                this.imageUrl,
                this.descriptionTextMap,
                this.buttons,
                this.disableSharing,
                this.branchDeepLink,
        )
    }

}
