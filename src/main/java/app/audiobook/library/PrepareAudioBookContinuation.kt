/*
 * Clears one edition's local audiobook data once a book update is confirmed. prepareAudioBook
 * ensures the shared local store exists and clears the edition's cache in it. It then runs
 * PlaybackStopTask for the edition on the main thread and deletes the edition's files through
 * AudioBookManager2, each step waiting for the one before.
 */
package app.audiobook.library

import app.audiobook.data.AudioBookLocalStore
import app.audiobook3.AudioBookManager
import app.audiobook3.AudioBookManager2
import app.persistence.ReaderUtils
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The block that BookUpdateCallback launches once a book's update is confirmed. */
class PrepareAudioBookContinuation(
    private val editionId: Long,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = prepareAudioBook(editionId)
}

suspend fun prepareAudioBook(
    editionId: Long
) {

    // Uses the same lazy creation as observeLibrary, so whichever runs first creates the shared
    // store.
    if (ReaderUtils.localStore == null) {

        ReaderUtils.localStore =
            AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.progressDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.listeningSessionDao()
            )
    }

    // This step is skipped if the store is still null.
    ReaderUtils.localStore?.clearBookCache(editionId)

    // withContext suspends until the task returns, so files are deleted only after it has run.
    withContext(Dispatchers.Main) {

        app.audiobook3.PlaybackStopTask.run(editionId)
    }

    AudioBookManager2.deleteBookFiles(editionId)
}
