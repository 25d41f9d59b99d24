package com.bellador.app.model.api.response.grouped_events

import xr.c_2

/**
 * isActive and activityLists have no defaults, so every construction must supply them, though
 * activityLists may be null. spotlightActivities starts as an empty ActivityLists rather than
 * null, and the three show flags start true.
 */
data class GroupedEventActivities(
        @c_2("isActive") var isActive: Boolean,
        @c_2("id") var id: String? = null,
        @c_2("name") var name: String? = null,
        @c_2("groupKey") var groupKey: String? = null,
        @c_2("activeFrom") var activeFrom: String? = null,
        @c_2("activeTo") var activeTo: String? = null,
        @c_2("detailsPageDescriptionTextMap") var detailsPageDescriptionTextMap: String? = null,
        @c_2("detailsPageBannerImageURL") var detailsPageBannerImageURL: String? = null,
        @c_2("detailsPageBannerImageLandscapeURL") var detailsPageBannerImageLandscapeURL: String? = null,
        @c_2("spotlightActivities") var spotlightActivities: ActivityLists? = ActivityLists(),
        @c_2("activityLists") var activityLists: ArrayList<ActivityLists>?,
        @c_2("scrollToId") var scrollToId: String? = null,
        @c_2("showFiltration") var showFiltration: Boolean = true,
        @c_2("showActivityListsTitles") var showActivityListsTitles: Boolean = true,
        @c_2("showSpotlightActivities") var showSpotlightActivities: Boolean = true,
)
