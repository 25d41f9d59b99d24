package com.bellador.app.model.api.request.listening_session

/**
 * Represents a single audio record for a chapter.
 */
data class AudioRecord(
         var playbackSpeed: Double,
         var chapterPlaybackStartPosition: Double,
         var chapterPlaybackEndPosition: Double? = null,
         var chapterDuration: Double,
         var chapterNumber: Int,
         var timeSpentInChapter: Double? = null,
         var clientStartListeningTimeInMillis: Long,
         var clientEndListeningTimeInMillis: Long? = null,
         var chapterId: Long
)
