/*
 * Persists and reads audiobook data through Room, sending each call to one of four optional DAOs
 * passed to the constructor. Every method first checks its DAO and quietly skips the work, or
 * returns null, when that DAO is absent. Writes and the book lookup run through
 * CoroutinesRoom.execute with inTransaction set. A method that touches several tables opens one
 * transaction per step, so an exception partway leaves the earlier steps committed and the later
 * ones undone.
 */
package app.audiobook.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import app.audiobook.dao.AudioBookCacheDao
import app.audiobook.dao.AudioBookDao
import app.audiobook.dao.AudioBookDaoImpl
import app.audiobook.dao.AudioBookListAction
import app.audiobook.dao.AudioBookQueryCallable
import app.audiobook.dao.DeleteCallable
import app.audiobook.dao.IdStatementDao
import app.audiobook.dao.StatementCallable
import app.audiobook.dao.UpdateAudioRecordCallable
import app.audiobook.dao.UpdateListeningSessionCallable
import app.model.audiobook.AudioBookItem
import app.db.task.DbTask
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookPreferencesEntity
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedAudioRecordEntity
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity
import app.util5.AppUtils

/**
 * When database is non-null it must be an AudioBookDaoImpl, because the book and chapter methods
 * cast it to reach its db; any other implementation throws ClassCastException there.
 */
class AudioBookLocalStore(
    val database: AudioBookDao?,
    val progressDao: IdStatementDao?,
    val preferencesDao: IdStatementDao?,
    val sliderJumpDao: AudioBookCacheDao?
) {
    /**
     * The chapters of bookId, emitted again whenever the chapters table changes; null when no
     * database is configured.
     */
    @Suppress("UNCHECKED_CAST")
    fun chaptersFlow(bookId: Long): kotlinx.coroutines.flow.Flow<List<com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity>>? {
        val impl = (database ?: return null) as AudioBookDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chapters WHERE bookId = ?", 1)
        query.bindLong(1, bookId)
        // Kind 3 keeps its query open, so the flow can run it again on every change.
        return CoroutinesRoom.createFlow(impl.db, false, arrayOf("chapters"), AudioBookQueryCallable(impl, query, 3))
            as kotlinx.coroutines.flow.Flow<List<com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity>>
    }

    suspend fun getAudioBook(id: Long): AudioBookItem? {
        val dao = database ?: return null
        val impl = dao as AudioBookDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM audio_books WHERE bookId = ? LIMIT 1", 1)
        query.bindLong(1, id)
        val signal = createCancellationSignal()
        // The lookup runs inside a transaction and is cancelled along with the calling coroutine
        // through the signal; LIMIT 1 means at most one book comes back even if several rows share
        // the id.
        return CoroutinesRoom.execute(impl.db, true, signal, AudioBookQueryCallable(impl, query, 1)) as AudioBookItem?
    }

    suspend fun saveProgressList(list: ArrayList<AudioBookItem>) {
        val dao = database
        if (dao != null) {
            val impl = dao as AudioBookDaoImpl
            // Book rows are written in a transaction of their own, so the progress write below is
            // not atomic with it and still runs when database is null.
            impl.db.withTransaction(AudioBookListAction(impl, list) as suspend () -> Any?)
        }
        // Progress rows are stored separately from the book rows
        val progressList = list.mapNotNull { it.progress }
        val progress = progressDao
        if (progress != null) {
            CoroutinesRoom.execute(progress.db, true, DbTask(5, progress, progressList))
        }
    }

    suspend fun savePreferences(id: Long, speed: Double?) {
        // A null speed writes nothing, so any previously stored preference is left unchanged.
        if (speed == null) return
        val dao = preferencesDao
        if (dao != null) {
            val entity = AudioBookPreferencesEntity(id, speed)
            CoroutinesRoom.execute(dao.db, true, DbTask(2, dao, entity))
        }
    }

    suspend fun saveProgress(progress: AudioBookProgressEntity) {
        // Unlike the other writers here, a failure is logged and swallowed instead of reaching the
        // caller.
        try {
            val dao = progressDao
            if (dao != null) {
                CoroutinesRoom.execute(dao.db, true, DbTask(4, dao, progress))
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * The jump row is inserted first, then the listening session keyed by sessionId is updated
     * with duration and clientTime, each step in its own transaction.
     */
    suspend fun saveSliderJump(sliderJumpEvent: CachedSliderJumpEntity, sessionId: Long, duration: Double, clientTime: Long) {
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, DbTask(8, dao, sliderJumpEvent))
        }
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, UpdateListeningSessionCallable(dao, duration, clientTime, sessionId))
        }
    }

    /**
     * Returns the insert task's result as the new row id, or null when sliderJumpDao is absent;
     * the session update follows the insert in a separate transaction.
     */
    suspend fun saveAudioRecord(record: CachedAudioRecordEntity, sessionId: Long, duration: Double, clientTime: Long): Long? {
        val insertDao = sliderJumpDao
        val id = if (insertDao == null) {
            null
        } else {
            CoroutinesRoom.execute(insertDao.db, true, DbTask(7, insertDao, record)) as Long?
        }
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, UpdateListeningSessionCallable(dao, duration, clientTime, sessionId))
        }
        return id
    }

    suspend fun saveRecord(
        localRecordId: Long,
        endTime: Double,
        duration: Double,
        updatedAt: Long,
        sessionId: Long,
        sessionDuration: Double
    ) {
        // The record keyed by localRecordId receives endTime and duration, then updatedAt is
        // reused as the session's client time alongside sessionDuration.
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(
                dao.db,
                true,
                UpdateAudioRecordCallable(dao, endTime, duration, updatedAt, localRecordId)
            )
        }
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(
                dao.db,
                true,
                UpdateListeningSessionCallable(dao, sessionDuration, updatedAt, sessionId)
            )
        }
    }

    /**
     * Runs the three delete kinds for sessionId in order, each in its own transaction; if one
     * throws, the later ones do not run.
     */
    suspend fun deleteSliderJumps(sessionId: Long) {
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, DeleteCallable(dao, sessionId, 0))
        }
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, DeleteCallable(dao, sessionId, 1))
        }
        sliderJumpDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, DeleteCallable(dao, sessionId, 2))
        }
    }

    /**
     * Removes progress, then preferences, then book rows for bookId; absent DAOs are skipped, so
     * only the configured tables are cleared.
     */
    suspend fun clearBookCache(bookId: Long) {
        progressDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, StatementCallable(dao, 2, bookId))
        }
        preferencesDao?.let { dao ->
            CoroutinesRoom.execute(dao.db, true, StatementCallable(dao, 1, bookId))
        }
        database?.let { dao ->
            val impl = dao as AudioBookDaoImpl
            CoroutinesRoom.execute(impl.db, true, StatementCallable(impl, 0, bookId))
        }
    }
}
