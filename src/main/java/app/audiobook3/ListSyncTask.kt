package app.audiobook3

import app.model.chapter.ChapterDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [BookDownloadScheduler] for the provided or current chapters and marks the state as synced.
 */
object ListSyncTask {
    suspend fun run(chapters: List<ChapterDetail>?) {
        // A null list falls back to the current state's chapters.
        val list = chapters ?: AudioBookManager.state.bookChapters

        withContext(Dispatchers.IO) {
            BookDownloadScheduler(
                AudioBookManager.state.bookId.toString(),
                list,
                null,
                true
            ).invoke(this, null)
        }

        // Marked synced only after the scheduler call returns.
        AudioBookManager.state.isFullyDownloadingChapters = true
    }
}
