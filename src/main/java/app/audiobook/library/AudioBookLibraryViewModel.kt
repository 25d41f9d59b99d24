/*
 * Holds the audiobook library's sort mode and a state flow of events, and starts audiobook
 * sessions. loadSortMode reads the stored mode once, caches it and publishes an OnSortOrderChanged
 * event on the flow. Later calls return the cache without emitting again. The flow starts with
 * EmptyEvent.INSTANCE.
 */
package app.audiobook.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audiobook3.AudioBookManager2
import app.callbacks3.AudioBookInfoCallback
import app.runtime.ViewModelCallback
import audiobook.AudioBookDataModel
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.common.StringDrawRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.readIntPreference

class AudioBookLibraryViewModel : ViewModel() {

    /**
     * Stays null until loadSortMode has read the preference. After that, every later call returns
     * it directly.
     */
    @JvmField
    var cachedSortMode: Int? = null

    val sortState =
        MutableStateFlow<Any>(EmptyEvent.INSTANCE)

    /**
     * This is the same instance as sortState, so collectors of it see every value set on
     * sortState.
     */
    val sortStateFlow: MutableStateFlow<Any> = sortState

    // Hands the audiobook to AudioBookManager2 in the view model's scope.
    fun startAudioBookLoad(
        audioBookInfo: AudioBookDataModel,
        onLoadingRequest: () -> Unit
    ) {
        // The launched job is cancelled when the view model is cleared.
        viewModelScope.launch {
            AudioBookManager2.loadAndStartSession(
                audioBookInfo,
                onLoadingRequest,
                AudioBookInfoCallback(3, this@AudioBookLibraryViewModel, audioBookInfo),
                ViewModelCallback(this@AudioBookLibraryViewModel, 5)
            )
        }
    }

    suspend fun loadSortMode(): Int {
        cachedSortMode?.let { return it }

        // Throws if the application context has not been set yet.
        val context = MainApplication.appContext!!
        // The preference is read on the IO dispatcher and yields 0 when nothing is stored.
        val mode = withContext(Dispatchers.IO) { readIntPreference(context, "audio_book_library_sort", 0) }

        cachedSortMode = mode
        sortState.value = OnSortOrderChanged(mode)

        return mode
    }

    /**
     * Each option's id is the mode it selects. submitBooks sorts 0 and 1 by their own comparators,
     * and 2 falls into its fallback branch.
     */
    fun buildSortOptions(): ArrayList<StringDrawRes> {
        val sortBy = ArrayList<StringDrawRes>()
        sortBy.add(StringDrawRes(0, MainApplication.appContext!!.getString(R.string.last_listened_audio)))
        sortBy.add(StringDrawRes(1, MainApplication.appContext!!.getString(R.string.most_recent_download)))
        sortBy.add(StringDrawRes(2, MainApplication.appContext!!.getString(R.string.sort_by_name)))
        return sortBy
    }
}
