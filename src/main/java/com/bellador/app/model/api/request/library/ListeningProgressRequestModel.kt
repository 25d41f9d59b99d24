/*
 * Plain Gson data holder for listening progress, where each property serializes under its
 * SerializedName key, so editionId is written as bookEditionId.
 */
package com.bellador.app.model.api.request.library

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what they know, and by default Gson leaves
 * null fields out of the JSON.
 */
data class ListeningProgressRequestModel(
    @SerializedName("bookEditionId")
    val editionId: Long? = null,

    @SerializedName("percentage")
    val percentage : Int ? = null,

    @SerializedName("currentChapterId")
    val currentChapterId: Long? = null,

    @SerializedName("currentChapterIndex")
    val currentChapterIndex: Int? = null,

    @SerializedName("currentChapterPlaybackPosition")
    val currentChapterPlaybackPosition: Double? = null,

    @SerializedName("currentBookPlaybackPosition")
    val currentBookPlaybackPosition: Double? = null,

    @SerializedName("forcedEntryTimeMillis")
    val forcedEntryTimeMillis : Long ?= null,

    @SerializedName("currentPlaybackSpeed")
    val currentPlaybackSpeed : Double ? = null

)
