package app.audiobook3

import app.model.chapter.ChapterDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [BookDownloadScheduler] for a single chapter of the given book and marks the state as not synced.
 */
object ResetSyncTask {
    suspend fun run(book: ChapterDetail, bookId: Long) {
        // Schedules just this one chapter, then marks the state as not synced.
        val chapters = listOf(book)

        withContext(Dispatchers.IO) {
            BookDownloadScheduler(
                bookId.toString(),
                chapters,
                null,
                false
            ).invoke(this, null)
        }

        AudioBookManager.state.isFullyDownloadingChapters = false
    }
}
