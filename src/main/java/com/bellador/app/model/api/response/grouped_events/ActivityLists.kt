/*
 * Groups a titled list of ActivityDetails decoded by Gson; activities starts as an empty list, so
 * an absent key yields no entries instead of null.
 */
package com.bellador.app.model.api.response.grouped_events

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ActivityLists(
    @SerializedName("activities")
    var activities: ArrayList<ActivityDetails> = arrayListOf(),
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("emptyListMessage")
    var emptyListMessage: String? = null,
    @SerializedName("isPassed")
    var isPassed: Boolean? = null


)
