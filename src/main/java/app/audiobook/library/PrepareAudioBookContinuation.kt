package app.audiobook.library

import app.audiobook.data.AudioBookLocalStore
import app.audiobook3.AudioBookManager
import app.audiobook3.AudioBookManager2
import app.persistence.ReaderUtils
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AudioBookLibraryFragment.prepareAudioBook(
    editionId: Long
) {

    // Same lazy store setup as observeLibrary.
    if (ReaderUtils.localStore == null) {

        ReaderUtils.localStore =
            AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.progressDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.listeningSessionDao()
            )
    }

    ReaderUtils.localStore?.clearBookCache(editionId)

    // Only stopping playback is moved to the main thread; clearing the cache runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {

        AudioBookManager.stopPlayback(editionId)
    }

    // The book is removed only after playback has been stopped.
    AudioBookManager2.removeBook(editionId)
}
