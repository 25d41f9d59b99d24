/*
 * Holds one activity entry that Gson decodes from JSON, with each field bound to its
 * SerializedName key and left null when that key is absent.
 */
package com.bellador.app.model.api.response.grouped_events

import com.google.gson.annotations.SerializedName

data class ActivityDetails(

    @SerializedName("id")
    var id: String? = null,
    @SerializedName("descriptionTextMap")

    var descriptionTextMap: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("isPassed")
    var isPassed: Boolean? = null
)
