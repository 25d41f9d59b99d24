/*
 * Reads and deletes cached listening-session data through an AudioBookLocalStore that is built
 * lazily, and sends session requests through the offline dispatcher. getSessionCache creates the
 * store once and keeps it in ReaderUtils.instance. The read and the delete both go through it, so
 * when it is null a read returns an empty list and a delete does nothing. Deleting a session and
 * ending the current one run as coroutines on MainApplication.ioScope, so those calls return
 * before the database work finishes.
 */
package app.audio.cache

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.audiobook.data.AudioBookLocalStore
import app.audiobook.relation.CachedSessionBundle
import app.db.task.DbTask
import app.logging.AppLogger
import app.offline.dispatch.EmptySuccessCallback
import app.offline.dispatch.OfflineRequestDispatchModel
import app.offline.dispatch.PersistentNetworkDispatcher
import app.persistence.ReaderUtils
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.listening_session.ListeningSessionRequestModel
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

object AudioSessionCache {

    /**
     * The cached session's id: set when the object is first loaded and renewed as each session ends
     * (updateLastSync).
     */
    var startedAt : Long = System.currentTimeMillis()
    var cachedId: Long? = null

    /** Id of the cached audio_record row of the record in play; cacheAudioRecord sets it. */
    @JvmField
    var lastAudioRecordId: Long? = null


    suspend fun getAllSessions(): List<CachedSessionBundle> {
        AppLogger.log("AudioSessionCacheHandler, getAllSessions")
        // With no store there is nothing to read, so the caller gets an empty list rather than
        // null.
        val cache = getSessionCache() ?: return emptyList()
        val dao = cache.sliderJumpDao
        val sessions = if (dao != null) {
            // The raw query takes no bind arguments, which is why the count is 0.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM listening_session", 0)
            val signal = createCancellationSignal()
            // Runs inside a transaction and uses the cancellation signal, so cancelling the
            // calling coroutine can stop the query.
            CoroutinesRoom.execute(dao.db, true, signal, DbTask(10, dao, query))
        } else {
            null
        }
        // A null result, for example when the DAO is missing, is turned into an empty list; a
        // result of any other type fails at this cast.
        return (sessions as List<CachedSessionBundle>?) ?: emptyList()
    }


    fun clearSessionById(currentSessionInPlay:Long){
        AppLogger.log("AudioSessionCacheHandler, clearSessionById")

        // This is fire-and-forget: the method returns before the rows are deleted.
        MainApplication.ioScope.launch {
            getSessionCache()?.deleteSliderJumps(currentSessionInPlay)
        }

    }



    /** Clears the ended session from the cache; the saves after it form a new session. */
    fun clearCurrentSession() {
        // UNDISPATCHED starts updateLastSync on the calling thread and keeps it there until its
        // first suspension.
        MainApplication.ioScope.launch(start = CoroutineStart.UNDISPATCHED) { updateLastSync(startedAt) }
    }

    fun getSessionCache(): AudioBookLocalStore? {
        // The four DAOs are read only when the store is first created; every later call returns
        // that same instance.
        if (ReaderUtils.instance == null) {
            ReaderUtils.instance = AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.progressDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.listeningSessionDao()
            )
        }
        return ReaderUtils.instance
    }

     fun sendSessionRequest(requestModel: ListeningSessionRequestModel) {
        AppLogger.log("AudioSessionCacheHandler, sendSessionRequest")

        // The headers argument is an empty String-to-String map.
        val request  = OfflineRequestDispatchModel("listeners/v1/ListeningSessions",
            1,
            requestModel,
            emptyMap<String, String>()
        )
        // The dispatcher sends the request and EmptySuccessCallback handles the reply.
        PersistentNetworkDispatcher.sendRequest(request, EmptySuccessCallback)
    }

}
