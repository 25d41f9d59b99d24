/*
 * Models a grouped event's details read from JSON and converts them into a GenericPageDetails.
 */
package com.bellador.app.model.api.response.grouped_events

import app.genericpage.GenericPageDetails
import com.google.gson.annotations.SerializedName

/**
 * Buttons default to an empty list, while disableSharing and branchDeepLink have no defaults and
 * must be supplied when built in code.
 */
data class GroupedEventDetails(
        @SerializedName("id") var id: String? = null,
        @SerializedName("descriptionTextMap") var descriptionTextMap: String? = null,
        @SerializedName("imageUrl") var imageUrl: String? = null,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("isPassed") var isPassed: Boolean? = null,
        @SerializedName("name") var name: String? = null,

        @SerializedName("buttons") var buttons: ArrayList<Buttons> = arrayListOf(),
        @SerializedName("disableSharing") var disableSharing: Boolean,
        @SerializedName("branchDeepLink") var branchDeepLink: String?,
) {
    fun toGenericPage(): GenericPageDetails {
        // The arguments are passed by position, so their order must match the GenericPageDetails
        // constructor; the third one is always null, and icon and isPassed are not carried over.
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
