/*
 * Watches the saved playback speed of the player's current book and passes each emitted value to a
 * shared speed collector. ObservePlaybackSpeed wraps the extension as a coroutine block so a scope
 * can launch it. The extension builds the shared repository if it is missing, then turns a Room
 * query into a flow that keeps suspending until the launching coroutine is cancelled.
 */
package app.audio_book.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import dbquery.QueryCallable
import app.audiobook3.PlaybackEventCollector
import app.audiobook.data.AudioBookLocalStore as AudioBookRepository
import app.persistence.ReaderUtils.instance as audioBookRepository

/** The block that PlayerEventCollector launches in the view model's scope. */
class ObservePlaybackSpeed(
    private val viewModel: AudioPlayerViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call suspends for as long as the collection below
     * runs.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.observePlaybackSpeed()
}

/** Observes playback speed preference changes from local audiobook storage. */
suspend fun AudioPlayerViewModel.observePlaybackSpeed() {
    // Without a book id nothing is observed.
    getPlayerState().bookId?.toLong()?.let { bookId ->
        // Creates the shared repository on first use.
        if (audioBookRepository == null) {
            val audioBookDao = AudioBookDatabase.getInstance()?.audioBookDao()
            val chapterDao = AudioBookDatabase.getInstance()?.chapterDao()
            val progressDao = AudioBookDatabase.getInstance()?.progressDao()
            val downloadDao = AudioBookDatabase.getInstance()?.listeningSessionDao()
            audioBookRepository = AudioBookRepository(audioBookDao, progressDao, chapterDao, downloadDao)
        }
        // If building the repository still left it null, the block ends without observing.
        val repository = audioBookRepository ?: return@let
        val preferencesDao = repository.preferencesDao
        val playbackSpeedFlow =
            if (preferencesDao != null) {
                val query =
                    RoomSQLiteQuery.acquire(
                        "SELECT playbackSpeed FROM audio_book_preferences WHERE bookId = ? LIMIT 1",
                        1,
                    )
                // Binds the id to the single placeholder, so book id 42 selects the row where
                // bookId = 42.
                query.bindLong(1, bookId)
                // Room re-runs the query whenever audio_book_preferences is invalidated, so each
                // saved speed change produces a new emission.
                CoroutinesRoom.createFlow(
                    preferencesDao.database,
                    false,
                    arrayOf("audio_book_preferences"),
                    QueryCallable(3, preferencesDao, query),
                )
            } else {
                // With no preferences DAO nothing is collected and the function returns at once.
                null
            }
        playbackSpeedFlow?.collect(PlaybackEventCollector.speedSyncCollector)
    }
}
