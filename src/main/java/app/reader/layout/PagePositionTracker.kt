/*
 * Tracks recent reading positions, each a start index stamped with System.nanoTime, for the
 * reader's bookmark dots. recordPosition either refreshes the time of an entry with the same start
 * index, or adds a new entry. Before adding, it drops entries that fall within tolerance of the
 * new one and then trims the list. Either path re-sorts the list, persists a snapshot on the IO
 * dispatcher and calls listener.updateDots. mapPositionsToPages turns the stored positions into
 * page indices, and resolvePage picks one of them as a jump target. loadPositions replaces the
 * list with what the repository returns.
 */
package app.reader.layout

import androidx.lifecycle.viewModelScope
import app.callbacks3.PositionComparator
import app.reader.callbacks.ReaderCallbacks
import app.reader.data.ReplaceBookInfos
import com.bellador.reader.model.db.BookDbInfo
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.model.db.UserPosition
import com.bellador.reader.repo.database.BookDatabase
import com.bumptech.glide.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reader.ReaderViewModel

class PagePositionTracker {
    /**
     * While true, the tolerance scan in recordPosition is skipped, so nearby positions are kept.
     */
    var finished = false
    var positions = arrayListOf<UserPosition>()
    var previousPositions = arrayListOf<UserPosition>()
    var listener: ReaderCallbacks? = null
    var capacity = 0
    /**
     * Bound on the absolute difference of the two e_2.S results compared in recordPosition; with
     * 0, only an equal result causes a removal.
     */
    var tolerance = 0
    /** The reader screen whose seek bar shows these positions. */
    var activity: com.bellador.reader.ui.activity.ReaderActivity? = null

    fun persistPositions(viewModel: ReaderViewModel) {
        // The write uses a copy of the list taken now, even if positions changes before it runs.
        val userPositions = ArrayList(positions)
        // Each position is stored as BookDbInfo(startingIndex, time). The write runs in
        // viewModelScope, so it is cancelled with the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ReplaceBookInfos(viewModel, userPositions.map { BookDbInfo(it.startingIndex, it.time) })
        }
    }

    fun resolvePage(targetStartIndex: Int, currentPages: ArrayList<BookPage?>): Int {
        val pageIndices = mapPositionsToPages(currentPages)
        if (pageIndices.isEmpty()) return 0
        var pageIndex = pageIndices.first()
        // For example, mapped pages [5, 2, 9] with target 5 return 2, the second-to-last entry;
        // with target 3 they return 5. With no mapped pages the result is 0.
        if (pageIndex == targetStartIndex && pageIndices.size != 1 && pageIndices.size > 1) {
            pageIndex = pageIndices[pageIndices.size - 2]
        }
        return pageIndex
    }

    /** The page to jump to from [currentPageIndex] when the bookmark dots are tapped (see [resolvePage]). */
    fun nextBookmarkIndex(currentPageIndex: Int, currentPages: ArrayList<BookPage?>): Int = resolvePage(currentPageIndex, currentPages)

    fun mapPositionsToPages(currentPages: ArrayList<BookPage?>): ArrayList<Int> {
        val mapped = arrayListOf<Int>()
        val iterator = positions.iterator()
        while (iterator.hasNext()) {
            val position = iterator.next()
            val start = position.startingIndex
            // The -1000 start index maps to one past the last page, so that position is always
            // kept.
            val pageIndex = if (start == -1000) {
                currentPages.size // index past the last page
            } else {
                var foundPageIndex: Int
                var i = 0
                while (i < currentPages.size) {
                    val page = currentPages[i]
                    // Linear scan for the first page whose range [startIndex, endIndex) holds the
                    // start. A null page reached before a match throws.
                    if (start >= page!!.startIndex && start < page.endIndex) break
                    i++
                }
                // An unmatched start gives a negative index, so the position is left out of the
                // result. For example, start 500 against pages covering 0 to 400 is dropped.
                foundPageIndex = if (i < currentPages.size) i else {
                    if (currentPages.isEmpty()) -1 else -2
                }
                foundPageIndex
            }
            if (pageIndex >= 0) {
                mapped.add(pageIndex)
            }
        }
        return mapped
    }

    fun recordPosition(viewModel: ReaderViewModel, startIndex: Int, currentPages: ArrayList<BookPage?>, isNight: Boolean) {
        val total = positions.size
        for (i in 0 until total) {
            val position = positions[i]
            if (startIndex == position.startingIndex) {
                positions[i] = UserPosition(position.startingIndex, System.nanoTime())
                val temp = positions
                if (temp.size > 1) temp.sortWith(PositionComparator(16))
                listener?.updateDots()
                persistPositions(viewModel)
                return
            }
        }
        // A night-mode call that matches no stored entry records and persists nothing.
        if (isNight) return

        // Drop stored positions that lie within the tolerance of the new one, rescanning after each removal
        outer@ while (!finished) {
            val count = positions.size
            for (index in 0 until count) {
                val positionStart = positions[index].startingIndex
                val currentStart = startIndex
                val pageDiff = e_2.S(positionStart, currentPages) - e_2.S(currentStart, currentPages)
                if (pageDiff <= tolerance && pageDiff >= -tolerance) {
                    positions.removeAt(index)
                    continue@outer
                }
            }
            break
        }
        positions.add(0, UserPosition(startIndex, System.nanoTime()))
        val temp = positions
        if (temp.size > 1) temp.sortWith(PositionComparator(17))
        // At most one entry is removed per call, so a list loaded with more than four entries
        // stays above three.
        if (positions.size > 3) positions.remove(positions.last())
        persistPositions(viewModel)
        listener?.updateDots()
    }

    suspend fun loadPositions(resource: ReaderResource, bookId: String) {
        val repository = BookDatabase.repository
        // The stored list replaces the current one rather than merging with it, and
        // previousPositions is left unchanged.
        positions = ArrayList(repository.getUserPositions(resource, bookId))
    }
}
