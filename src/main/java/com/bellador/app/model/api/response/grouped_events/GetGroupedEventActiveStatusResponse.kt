/*
 * Holds a JSON response about whether a grouped event is active, along with its identity, active
 * window and floating-button styling, mapped through Gson @SerializedName keys that match each
 * property name. Only isActive is required by the constructor, and every other field defaults to
 * null.
 */
package com.bellador.app.model.api.response.grouped_events

import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so they can be changed after parsing. activeFrom and activeTo are kept
 * as raw strings, while lastModified is a nullable Long.
 */
data class GetGroupedEventActiveStatusResponse(
    @SerializedName("isActive")
    var isActive: Boolean,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("groupKey")
    var groupKey: String? = null,
    @SerializedName("activeFrom")
    var activeFrom: String? = null,
    @SerializedName("activeTo")
    var activeTo: String? = null,
    @SerializedName("floatingButtonTitle")
    var floatingButtonTitle: String? = null,
    @SerializedName("floatingButtonBackgroundImageURL")
    var floatingButtonBackgroundImageURL: String? = null,
    @SerializedName("floatingButtonBackgroundColor")
    var floatingButtonBackgroundColor: String? = null,
    @SerializedName("floatingButtonTextColor")
    var floatingButtonTextColor: String? = null,
    @SerializedName("lastModified")
    var lastModified: Long? = null
)
