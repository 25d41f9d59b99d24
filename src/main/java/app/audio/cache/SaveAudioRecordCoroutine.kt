/*
 * Saves one listening record of the current audio session into the session cache, stamped with
 * AudioSessionCache.startedAt, and keeps the id that saveAudioRecord returns in lastAudioRecordId.
 */
package app.audio.cache

import app.util5.AppUtils
import com.bellador.app.model.api.request.listening_session.AudioRecord
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity

suspend fun cacheAudioRecord(
    record: AudioRecord,
    sessionDurationInSeconds: Double,
    clientTimeInMillis: Long
) {
    try {
        // When getSessionCache returns null, the safe call yields null and lastAudioRecordId is
        // cleared. If saving throws, the assignment never runs and the previous id stays.
        AudioSessionCache.lastAudioRecordId =
            AudioSessionCache.getSessionCache()?.saveAudioRecord(
                CachedAudioRecordEntity(
                    0L,
                    AudioSessionCache.startedAt,
                    record.playbackSpeed,
                    record.chapterPlaybackStartPosition,
                    record.chapterPlaybackEndPosition,
                    record.chapterDuration,
                    record.chapterNumber,
                    record.timeSpentInChapter,
                    record.clientStartListeningTimeInMillis,
                    record.clientEndListeningTimeInMillis,
                    record.chapterId
                ),
                AudioSessionCache.startedAt,
                sessionDurationInSeconds,
                clientTimeInMillis
            )
    } catch (ex: Exception) {
        AppUtils.logException(ex)
    }
}
