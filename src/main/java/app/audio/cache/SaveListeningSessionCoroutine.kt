/*
 * Writes the session header for the current startedAt into the session cache as a
 * CachedListeningSessionEntity, run through Room inside a transaction.
 */
package app.audio.cache

import androidx.room.CoroutinesRoom
import app.db.task.DbTask
import com.bellador.app.model.api.request.listening_session.ListeningSessionRequestModel
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedListeningSessionEntity

suspend fun cacheListeningSession(model: ListeningSessionRequestModel) {
    // Does nothing when there is no session cache or no sliderJumpDao. A null clientTimeInMillis
    // is stored as 0, and errors are not caught here.
    AudioSessionCache.getSessionCache()?.let { sessionCache ->
        val entity = CachedListeningSessionEntity(
            AudioSessionCache.startedAt,
            model.bookId,
            model.isSample,
            model.totalBookChaptersCount,
            model.audioBookDurationInSeconds,
            model.sessionDurationInSeconds,
            model.clientTimeInMillis ?: 0L
        )
        sessionCache.sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, DbTask(9, dao, entity))
        }
    }
}
