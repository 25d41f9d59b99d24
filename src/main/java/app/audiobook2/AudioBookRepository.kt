package app.audiobook2

import androidx.room.CoroutinesRoom
import app.audiobook.AudioBookDatabaseProvider
import app.audiobook.dao.AudioBookDaoImpl
import app.audiobook.dao.UpdateSavedFileCallable
import app.persistence.ReaderUtils
import app.audiobook.data.AudioBookLocalStore
import app.audiobook.data.ChaptersQuery
import app.util5.AppUtils
import app.model.chapter.ChapterDetail
import com.bellador.app.MainApplication
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.ChapterEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AudioBookRepository{

    var initialized = false;

    var duration: Long? = null;

    var scope: Job? = null;

    /** Set when the user picks a chapter, just before the player seeks to it. */
    @JvmField
    var isManualSeek = false

    /** Calculates the overall position across all chapters from the current chapter and position. */
    @JvmStatic
    fun calculateRemainingDuration(
        data: Any,
        chapters: List<ChapterDetail>,
        currentIndex: Int,
        currentDuration: Long?
    ): Double {
        var totalDuration = 0.0
        // Counts chapters before currentIndex, excluding it. Example: lengths [100, 200, 300]
        // with currentIndex 1 give 100. An index past the end gives the sum of all chapters. A
        // negative index throws IllegalArgumentException.
        for (item in chapters.take(currentIndex)) {
            totalDuration += item.lengthInSeconds
        }
        // The rounded current position is added on top of the lengths of the preceding chapters.
        return AppUtils.roundSeconds(currentDuration) + totalDuration
    }

    /** Clears the saved file of every locally stored chapter of the given book. */
    suspend fun resetBookProgress(bookId: Long) {

        /** Ensure reader instance exists before accessing local storage. */
        if (ReaderUtils.instance == null) {
            ReaderUtils.instance =
                AudioBookLocalStore(
                    AudioBookDatabaseProvider.getInstance()?.audioBookDao(),
                    AudioBookDatabaseProvider.getInstance()?.progressDao(),
                    AudioBookDatabaseProvider.getInstance()?.chapterDao(),
                    AudioBookDatabaseProvider.getInstance()?.listeningSessionDao(),
                )
        }

        /** Fetch chapters for the given book from local storage. */
        val reader = ReaderUtils.instance

        // Chapters are read on IO. Without a store, nothing is reset.
        val dataChapter: List<ChapterEntity>? = if (reader != null) {
            withContext(Dispatchers.IO) {
                app.audiobook.data.ChaptersQuery(reader, bookId).load()
            }
        } else {
            null
        }
        dataChapter?.forEach {
            val chapterId = it.chapterId
            // Each chapter update is launched separately on ioScope. This function returns before
            // the updates finish, and they run in no fixed order.
            MainApplication.ioScope.launch {
                // Each launched job checks the store again rather than relying on the reader
                // captured above.
                if (ReaderUtils.instance == null) {
                    ReaderUtils.instance =
                        AudioBookLocalStore(
                            AudioBookDatabaseProvider.getInstance()?.audioBookDao(),
                            AudioBookDatabaseProvider.getInstance()?.progressDao(),
                            AudioBookDatabaseProvider.getInstance()?.chapterDao(),
                            AudioBookDatabaseProvider.getInstance()?.listeningSessionDao(),
                        )
                }
                ReaderUtils.instance?.let { r ->
                    r.database?.let { dao ->
                        val daoImpl = dao as AudioBookDaoImpl
                        // true runs the update inside a Room transaction. Passing null clears the
                        // chapter's saved file.
                        CoroutinesRoom.execute(
                            daoImpl.database,
                            true,
                            UpdateSavedFileCallable(daoImpl, null, bookId, chapterId)
                        )
                    }
                }
            }
        }
    }





}
