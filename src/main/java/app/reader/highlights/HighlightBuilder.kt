package app.reader.highlights

import app.reader.selection.SelectionInfo
import app.util5.AppUtils
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.model.db.Highlight
import com.bellador.reader.repo.database.BookDatabase
import highlights.HighlightSyncListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import reader.ReaderViewModel

/**
 * The highlight of a selection on a page: the selection's offsets are page-relative, the
 * highlight's are book-wide (the page's start added); it carries the page's text version.
 */
fun buildHighlight(page: BookPage, selection: SelectionInfo, colorId: Int?, note: String?): Highlight =
    Highlight(
        0,
        page.startIndex + selection.start,
        page.startIndex + selection.end,
        System.currentTimeMillis().toString(),
        page.version,
        note ?: "",
        colorId ?: 0,
        false,
    )

/** Once the server has the highlight, its row is marked synced. */
class ActionPopup(
    private val readerViewModel: ReaderViewModel,
    private val database: BookDatabase,
    private val highlight: Highlight,
) : HighlightSyncListener {
    override fun run() {
        highlight.isSynced = true
        GlobalScope.launch(Dispatchers.IO) {
            try {
                database.bookFormatDao.markSynced(highlight.startingIndex, highlight.endingIndex, highlight.version)
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }
    }
}
