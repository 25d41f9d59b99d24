/*
 * Holds one badge as Gson reads it from JSON; every field is nullable, so a missing key leaves
 * null.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

data class Badge(
    @SerializedName("backgroundColor")
    var backgroundColor: String?,
    @SerializedName("color")
    var color: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("name")
    var name: String?
) {
}
