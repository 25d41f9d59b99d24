/*
 * Observer for the library screen, with behaviour picked by kind. Kind 0 takes an AudioBook and
 * launches saveAudioBook in the view model scope. Any other kind takes the LocalBook list, updates
 * the loader and the empty view, refreshes the adapter, and reports the list size to analytics.
 * loadLibrary registers kind 1 on the view model's books LiveData.
 */
package app.library

import app.analytics.AnalyticsUtils
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.aldarel.StartupHelper
import com.bellador.app.model.api.response.audio_books.AudioBook
import com.bellador.app.repo.local_db.room.model.LocalBook
import app.content.adapter.ListDiffCallback
import kotlinx.coroutines.launch
import app.parcel.Identification

class LibraryDataObserver(
    private val fragment: MyLibraryFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val audioBook = value as AudioBook
                val vm = fragment.getViewModel()
                vm.viewModelScope.launch {
                    saveAudioBook(audioBook, vm)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<LocalBook>
                fragment.setLoaderVisible(true)
                // While StartupHelper.syncInProgress is set, an empty list leaves the empty state as it
                // is. A non-empty list always updates it.
                if (list.isEmpty()) {
                    if (!StartupHelper.syncInProgress) {
                        fragment.updateEmptyView(list)
                    }
                } else {
                    fragment.updateEmptyView(list)
                }
                val adapter = fragment.adapter
                if (adapter != null) {
                    // The recycler view is expected to exist whenever the adapter does; the !!
                    // throws if it is null.
                    val view = fragment.recyclerView!!
                    fragment.getViewModel().lastPosition?.toInt()
                    // The first list into an empty adapter gets a full redraw, because there is
                    // nothing to diff against. Later lists are diffed against the current
                    // localBooks so that only the changed rows animate.
                    if (adapter.localBooks.isEmpty()) {
                        adapter.localBooks = list
                        adapter.notifyDataSetChanged()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        DiffUtil.calculateDiff(ListDiffCallback(list, adapter.localBooks as List<LocalBook>))
                            .dispatchUpdatesTo(adapter)
                        if (list.isNotEmpty() && adapter.localBooks.isNotEmpty()) {
                            @Suppress("UNCHECKED_CAST")
                            if (list[0].id != (adapter.localBooks as List<LocalBook>)[0].id) {
                                view.scrollToPosition(0)
                            }
                        }
                        // The new list is assigned only after the diff and the head check, because
                        // both of them read the old list from localBooks.
                        adapter.localBooks = list
                    }
                }
                // The size is sent as text, so a list of 3 downloaded books sets
                // user_download_list_books to "3". This runs on every post, even when the adapter
                // is null.
                AnalyticsUtils.setUserProperties(
                    listOf(Identification("user_download_list_books", list.size.toString(), 24))
                )
            }
        }
    }
}
