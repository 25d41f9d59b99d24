/*
 * Stores a book's playback speed locally, optionally queues it as a member preference for the
 * server, and reloads it into the speed sync collector. Speeds are chosen by index through
 * speedMap, and the index, value and synced flag live in shared mutable fields.
 */
package app.audiobook3

import app.audiobook.data.AudioBookLocalStore
import app.offline.dispatch.EmptySuccessCallback
import app.offline.dispatch.OfflineRequestDispatchModel
import app.offline.dispatch.PersistentNetworkDispatcher
import app.persistence.ReaderUtils
import audiobook.OnPlaybackStopped
import audiobook.PlayerEvent
import com.bellador.app.MainApplication
import com.bellador.app.model.common.MemberPreference
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject

object PlaybackSpeedSync {

    /**
     * Starts as OnPlaybackStopped; dispatcher below exposes the same flow.
     */
    @JvmField
    val ioDispatcher = MutableStateFlow<PlayerEvent>(OnPlaybackStopped.INSTANCE)

    suspend fun saveSpeed(bookId: Long, speedIndex: Int, sync: Boolean) {
        // An index outside speedMap falls back to 1.0, so index 7 stores normal speed.
        val speed = speedMap[speedIndex] ?: 1.0

        val localStore = ReaderUtils.instance ?: run {
            val preferencesDao = AudioBookDatabase.getInstance()?.audioBookDao()
            val dao = AudioBookDatabase.getInstance()?.progressDao()
            val chapterDao = AudioBookDatabase.getInstance()?.chapterDao()
            val sessionDao = AudioBookDatabase.getInstance()?.listeningSessionDao()
            AudioBookLocalStore(preferencesDao, dao, chapterDao, sessionDao)
                .also { ReaderUtils.instance = it }
        }

        localStore.savePreferences(bookId, speed)

        if (!sync) return

        // The server receives the index, not the speed: bookId 42 with index 3 sends speed_42 set
        // to 3 while 1.5 is stored locally. The key carries the device id turned into a long.
        val preference = MemberPreference(
            "readerpref_" + app.startup.AppInitializer.deviceIdToLong(
                MainApplication.appContext!!
            ),
            JSONObject().apply {
                put("speed_$bookId", speedIndex)
            }.toString()
        )

        // Sent through PersistentNetworkDispatcher under api/MemberPreference with
        // EmptySuccessCallback as the result handler.
        PersistentNetworkDispatcher.sendRequest(
            OfflineRequestDispatchModel(
                "api/MemberPreference",
                1,
                preference,
                emptyMap()
            ),
            EmptySuccessCallback
        )
    }

    /** Reads the stored speed of the playing book and applies it as a synced change. */
    suspend fun load() {
        // Returns without emitting when no book is playing, the database is missing or the book
        // has no stored speed row.
        val bookId = AudioBookManager.state.bookId ?: return
        val database = AudioBookDatabase.getInstance() ?: return
        val speed = withContext(Dispatchers.IO) {
            database.openHelper.readableDatabase
                .query("SELECT playbackSpeed FROM audio_book_preferences WHERE bookId = ? LIMIT 1", arrayOf<Any?>(bookId))
                .use { cursor -> if (cursor.moveToFirst()) cursor.getDouble(0) else null }
        } ?: return
        // A stored speed is no new choice, so it starts no new session record.
        speedSynced = true
        withContext(Dispatchers.Main) { PlaybackEventCollector.speedSyncCollector.emit(speed) }
    }

    val dispatcher = ioDispatcher

    @JvmField
    val speedMap = mapOf(
        0 to 0.5,
        1 to 1.0,
        2 to 1.25,
        3 to 1.5,
        4 to 1.75,
        5 to 2.0
    )

    /**
     * Defaults match speedMap entry 1, which is 1.0.
     */
    @JvmField
    var speedIndex = 1
    @JvmField
    var speedValue = 1.0
    @JvmField
    var speedSynced = true
}
