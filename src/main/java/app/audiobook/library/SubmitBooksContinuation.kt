/*
 * Sorts the fragment's books off the main thread and hands the result to the adapter's differ.
 * Modes 0 and 1 each pick their own SortComparator, and any other mode uses a third one. A null
 * mode is read through loadSortMode, which caches it and emits a sort event.
 */
package app.audiobook.library

import app.callbacks3.SortComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.audiobook.AudioBookItem

suspend fun AudioBookLibraryFragment.submitBooks(
    sortMode: Int?,
    books: List<AudioBookItem>
) {

    val user = sortState

    val sorted = withContext(Dispatchers.IO) {

        // Without a given sort mode, the stored one is read through the view model.
        val mode =
            sortMode ?: user.loadSortMode()

        when (mode) {

            0 ->
                books.sortedWith(
                    SortComparator(8)
                )

            1 ->
                books.sortedWith(
                    SortComparator(9)
                )

            else ->
                books.sortedWith(
                    SortComparator(7)
                )
        }
    }

    // submitList compares the new list with the current one before updating the rows.
    adapter.differ.submitList(sorted)
}
