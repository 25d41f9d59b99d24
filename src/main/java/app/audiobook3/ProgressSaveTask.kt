package app.audiobook3

import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads persisted progress for the current book and restores it on the main thread.
 */
object ProgressSaveTask {
    suspend fun run() {
        // Without a local store there is nothing to read progress from.
        if (AudioBookManager.localStore == null) return

        val bookId = AudioBookManager.state.bookId ?: return

        // Progress is read on IO and restored on Main. A null result restores nothing.
        val cached: AudioBookProgressEntity? = withContext(Dispatchers.IO) {
            loadBookProgress(bookId)
        }

        if (cached != null) {
            withContext(Dispatchers.Main) {
                RestoreProgressJob(cached, null).invokeSuspend(Unit)
            }
        }
    }
}
