/*
 * Observes the stored audiobooks for AudioBookLibraryFragment. observeLibrary first makes sure the
 * shared ReaderUtils.localStore exists. It then builds a LiveData of books from that store on the
 * IO dispatcher. Finally it observes that LiveData for the fragment's view lifecycle, handing each
 * value to an ActionLambda that carries the sort mode.
 */
package app.audiobook.library

import app.audiobook.data.AudioBookLocalStore
import app.audiobook.data.ObserveAudioBooksLiveData
import app.callback.FunctionObserver
import app.callbacks3.ActionLambda
import app.persistence.ReaderUtils
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The block that AudioBookLibraryFragment launches to observe its books in sortMode. */
class ObserveLibraryContinuation(
    private val fragment: AudioBookLibraryFragment,
    private val sortMode: Int?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.observeLibrary(sortMode)
}

suspend fun AudioBookLibraryFragment.observeLibrary(sortMode: Int?) {

    // The store is created once and then shared. If the database instance is null, the store is
    // built from null DAOs.
    if (ReaderUtils.localStore == null) {

        ReaderUtils.localStore =
            AudioBookLocalStore(
                AudioBookDatabase.getInstance()?.audioBookDao(),
                AudioBookDatabase.getInstance()?.progressDao(),
                AudioBookDatabase.getInstance()?.chapterDao(),
                AudioBookDatabase.getInstance()?.listeningSessionDao()
            )
    }

    val localStore = ReaderUtils.localStore

    // When no store exists the LiveData stays null and nothing is observed.
    val liveData =
        localStore?.let {

            withContext(Dispatchers.IO) {

                ObserveAudioBooksLiveData(it, null).invoke(this, null) as androidx.lifecycle.LiveData<Any?>?
            }
        }

    liveData?.observe(
        viewLifecycleOwner,
        FunctionObserver<Any?>(
            4,
            ActionLambda(
                11,
                this,
                sortMode
            ) as (Any?) -> Unit
        )
    )
}
