package com.bellador.app.model.api.request.library

import xr.c_2

/**
 * Every field is optional and defaults to null. editionId is keyed as "bookEditionId", not by its
 * property name.
 */
data class ListeningProgressRequestModel(
    @c_2("bookEditionId")
    val editionId: Long? = null,

    @c_2("percentage")
    val percentage : Int ? = null,

    @c_2("currentChapterId")
    val currentChapterId: Long? = null,

    @c_2("currentChapterIndex")
    val currentChapterIndex: Int? = null,

    @c_2("currentChapterPlaybackPosition")
    val currentChapterPlaybackPosition: Double? = null,

    @c_2("currentBookPlaybackPosition")
    val currentBookPlaybackPosition: Double? = null,

    @c_2("forcedEntryTimeMillis")
    val forcedEntryTimeMillis : Long ?= null,

    @c_2("currentPlaybackSpeed")
    val currentPlaybackSpeed : Double ? = null

)
