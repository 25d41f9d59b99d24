/*
 * Passes the book id, durations, client time, progress and current startedAt to saveRecord,
 * logging any failure, and does nothing without a session cache.
 */
package app.audio.cache

import app.util5.AppUtils

suspend fun updateCacheStats(
    bookId: Long,
    audioDuration: Double,
    sessionDuration: Double,
    clientTime: Long,
    progress: Double
) {
    try {
        AudioSessionCache.getSessionCache()?.saveRecord(
            bookId,
            audioDuration,
            sessionDuration,
            clientTime,
            AudioSessionCache.startedAt,
            progress
        )
    } catch (ex: Exception) {
        AppUtils.logException(ex)
    }
}
