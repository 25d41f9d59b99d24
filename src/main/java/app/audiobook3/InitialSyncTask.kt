/*
 * Sends the locally stored listening progress of every book to the server once per install, then
 * calls onSuccess and sets the isSyncedBefore preference. The flag is read first; otherwise a
 * shared local store is built or reused, books with progress are loaded on IO, and each book
 * becomes one ListeningProgressRequestModel sent in its own coroutine. A shared counter tracks
 * pending sends, and the last callback finishes the task.
 */
package app.audiobook3

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.audio.cache.sendListeningProgress
import app.audiobook.data.AudioBookLocalStore
import app.audiobook.data.LoadAudioBooksWithProgress
import app.persistence.ReaderUtils
import app.prefs.PreferenceReader
import app.prefs.PreferenceWriter
import app.model.audiobook.AudioBookItem
import app.util5.AppUtils
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.library.ListeningProgressRequestModel
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Performs once-per-install sync of local progress to server for all local books.
 */
object InitialSyncTask {

    suspend fun run(onSuccess: () -> Unit) {
        // Throws if the application context has not been set yet.
        val ctx = MainApplication.appContext!!

        // Already synced once, nothing to do
        val alreadySynced = withContext(Dispatchers.IO) {
            PreferenceReader(ctx, "isSyncedBefore", false)
        }
        if (alreadySynced) {
            onSuccess()
            return
        }

        // The store is cached in ReaderUtils.instance, so later callers reuse the same DAOs.
        val store: AudioBookLocalStore = ReaderUtils.instance ?: kotlin.run {
            val preferencesDao = AudioBookDatabase.getInstance()?.audioBookDao()
            val dao = AudioBookDatabase.getInstance()?.progressDao()
            val chapterDao = AudioBookDatabase.getInstance()?.chapterDao()
            val sessionDao = AudioBookDatabase.getInstance()?.listeningSessionDao()
            AudioBookLocalStore(preferencesDao, dao, chapterDao, sessionDao)
                .also { ReaderUtils.instance = it }
        }

        val booksWithProgress = withContext(Dispatchers.IO) {
            LoadAudioBooksWithProgress(store, null).invoke(this, null) as List<AudioBookItem>?
        }

        val remaining = Ref.IntRef()
        val size = booksWithProgress?.size ?: 0
        remaining.element = size

        // A null or empty result finishes at once and still sets the flag.
        if (size == 0) {
            onSuccess()
            MainApplication.ioScope.launch {
                PreferenceWriter(ctx, "isSyncedBefore", true)
            }
            return
        }

        booksWithProgress?.forEach { item ->
            val book = item.entity
            val progress = item.progress

            // With no progress nothing matches, so the chapter id and number in the request are
            // null.
            val lastChapter = item.chapters.find { chapter ->
                progress != null && chapter.chapterId == progress.currentChapterId.toLong()
            }

            // Stored playback speed of the book, read straight from audio_book_preferences
            val preferencesDao = store.preferencesDao
            // Null when the DAO is missing, no row exists or the column holds NULL; the query is
            // released after the cursor closes so Room can reuse it.
            val playbackSpeed: Double? = if (preferencesDao != null) {
                val query = RoomSQLiteQuery.acquire(
                    "SELECT playbackSpeed FROM audio_book_preferences WHERE bookId = ? LIMIT 1",
                    1
                )
                query.bindLong(1, book.bookId)
                preferencesDao.db.assertNotSuspendingTransaction()
                val cursor = query(preferencesDao.db, query, false, null)
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getDouble(0) else null
                } finally {
                    cursor.close()
                    query.release()
                }
            } else {
                null
            }

            // completionRate is cut by toInt, so 87.9 is sent as 87.
            val listeningProgress = ListeningProgressRequestModel(
                book.editionId,
                progress?.completionRate?.toInt() ?: 0,
                lastChapter?.chapterId,
                lastChapter?.chapterNumber,
                progress?.let { AppUtils.roundSeconds(it.lastListenedSecondsInChapter) } ?: 0.0,
                progress?.let { AppUtils.roundSeconds(it.lastListenedSecondsInChapter) } ?: 0.0,
                ReaderUtils.getServerTimeMillis(),
                playbackSpeed
            )

            MainApplication.ioScope.launch {
                sendListeningProgress(listeningProgress) {
                    // Each callback counts down; with three books the counter goes 3, 2, 1, 0 and
                    // only the last one calls onSuccess and writes the flag. If a callback never
                    // runs, the flag stays unset and the next run sends everything again.
                    if (--remaining.element == 0) {
                        MainApplication.ioScope.launch {
                            onSuccess()
                            PreferenceWriter(ctx, "isSyncedBefore", true)
                        }
                    }
                }
            }
        }
    }
}
