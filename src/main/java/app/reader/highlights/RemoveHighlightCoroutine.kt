/*
 * Rebuilds the highlight from the page and selection with no colour or note. It then drops the
 * first pending entry with the same start, end and version, passes the highlight to the repository
 * with the flag false, and posts a RemoveHighlight event with a copy.
 */
package app.reader.highlights

import app.reader.events.EventHolder
import app.reader.events.RemoveHighlight
import app.reader.layout.DatabaseHolder
import app.reader.selection.SelectionInfo
import app.util5.AppUtils
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.model.db.Highlight
import com.bellador.reader.repo.database.BookDatabase
import org.greenrobot.eventbus.EventBus
import reader.ReaderViewModel

/** Drops the selected highlight from the pending list and the database, then notifies the reader. */
suspend fun removeHighlight(loadedPage: BookPage, selection: SelectionInfo, readerViewModel: ReaderViewModel) {
    val highlight = buildHighlight(loadedPage, selection, null, null)
    val resourceInstance = readerViewModel.resourceInstance
    // Throws if the view model has no resource instance.
    for (p in resourceInstance!!.pendingPages) {
        p as Highlight
        if (highlight.endingIndex == p.endingIndex && highlight.version == p.version && highlight.startingIndex == p.startingIndex) {
            resourceInstance.pendingPages.remove(p)
            // Breaking right after the removal stops the for-each iterator from advancing over the
            // changed list. Only the first match is removed.
            break
        }
    }
    // A missing database or a failing store is logged, and the event below is still posted.
    try {
        val database = DatabaseHolder.getDatabase(readerViewModel.localBookInfo.editionId)!!
        BookDatabase.repository.saveHighlight(database, highlight, false)
    } catch (e: Exception) {
        AppUtils.logException(e)
    }
    EventBus.getDefault().post(EventHolder(RemoveHighlight(highlight.copy(), readerViewModel.localBookInfo)))
}
