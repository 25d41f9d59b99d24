/*
 * Holds the Gson-mapped response for a grouped event's activities: an active flag, an active
 * window given as plain strings, details-page text and banner image URLs, a spotlight activity
 * list beside a list of activity lists, and flags for what to show. Each property reads the JSON
 * key that matches its name.
 */
package com.bellador.app.model.api.response.grouped_events

import com.google.gson.annotations.SerializedName

/**
 * The three show flags default to true and spotlightActivities to a default-constructed
 * ActivityLists, while the other optional fields default to null; isActive and activityLists have
 * no defaults, so code that builds this class must pass them.
 */
data class GroupedEventActivities(
        @SerializedName("isActive") var isActive: Boolean,
        @SerializedName("id") var id: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("groupKey") var groupKey: String? = null,
        @SerializedName("activeFrom") var activeFrom: String? = null,
        @SerializedName("activeTo") var activeTo: String? = null,
        @SerializedName("detailsPageDescriptionTextMap") var detailsPageDescriptionTextMap: String? = null,
        @SerializedName("detailsPageBannerImageURL") var detailsPageBannerImageURL: String? = null,
        @SerializedName("detailsPageBannerImageLandscapeURL") var detailsPageBannerImageLandscapeURL: String? = null,
        @SerializedName("spotlightActivities") var spotlightActivities: ActivityLists? = ActivityLists(),
        @SerializedName("activityLists") var activityLists: ArrayList<ActivityLists>?,
        @SerializedName("scrollToId") var scrollToId: String? = null,
        @SerializedName("showFiltration") var showFiltration: Boolean = true,
        @SerializedName("showActivityListsTitles") var showActivityListsTitles: Boolean = true,
        @SerializedName("showSpotlightActivities") var showSpotlightActivities: Boolean = true,
)
