/*
 * launchSaveHighlight runs saveHighlight on the IO dispatcher in the view model's scope, so the
 * work is cancelled along with the view model. saveHighlight builds the highlight, then looks up a
 * stored one with the same range. A new highlight is saved and appended to the pending list. An
 * existing one gets the non-null note or colour, and its pending entry is replaced. It then posts
 * Event(2) and an AddOrEditHighlight event carrying a popup.
 */
package app.reader.highlights

import app.reader.selection.SelectionInfo

import app.event.Event
import app.reader.events.AddOrEditHighlight
import app.reader.events.EventHolder
import app.reader.layout.DatabaseHolder
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.repo.database.BookDatabase
import app.reader.data.BookRepository
import org.greenrobot.eventbus.EventBus
import reader.ReaderViewModel
import logging.AppLogger
import com.bellador.reader.model.db.Highlight
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Stores a new highlight or updates the stored one, then notifies the reader. */
suspend fun saveHighlight(colorId: Int?, noteText: String?, readerViewModel: ReaderViewModel, loadedPage: BookPage, selection: SelectionInfo) {
    val editionId = readerViewModel.localBookInfo.editionId
    // With no database for the edition, the function returns with nothing saved and no events
    // posted.
    val database = DatabaseHolder.getDatabase(editionId) ?: return
    val highlight = buildHighlight(loadedPage, selection, colorId, noteText)
    val persisted = BookDatabase.repository.getHighlight(highlight, readerViewModel.localBookInfo.editionId)
    AppLogger.debug("HighlightX added highlight text=$noteText color=$colorId to be updated highlight : ${persisted?.id}")
    if (persisted == null) {
        BookDatabase.repository.saveHighlight(database, highlight, true)
        // A null resource instance also returns early, after the save but before either event is
        // posted.
        val resourceInstance = readerViewModel.resourceInstance ?: return
        resourceInstance.pendingPages.add(highlight)
    } else {
        // A null argument means that field is left alone. For example, a colour pick passes a null
        // note, so only the colour branch runs.
        if (noteText != null) {
            persisted.note = noteText
            BookRepository.updateHighlightText(database, persisted)
        }
        if (colorId != null) {
            persisted.colorMode = colorId
            BookRepository.deleteHighlight(database, persisted)
        }
        // Unlike the new-highlight branch, this one throws when the resource instance is null.
        val resourceInstance = readerViewModel.resourceInstance!!
        for (i in resourceInstance.pendingPages.indices) {
            val p = resourceInstance.pendingPages[i] as Highlight

            // Matches on start, end and version, the same key removeHighlight uses. Only the first
            // match is replaced.
            if (p.endingIndex == persisted.endingIndex && p.version == persisted.version && p.startingIndex == persisted.startingIndex) {
                resourceInstance.pendingPages[i] = persisted
                break
            }
        }
    }

    EventBus.getDefault().post(Event(2))
    // The popup and the event are built from the newly built highlight, not from the stored one.
    val popup = ActionPopup(readerViewModel, database, highlight)
    EventBus.getDefault().post(EventHolder(AddOrEditHighlight(highlight.copy(), popup, readerViewModel.localBookInfo)))
}

/** Saves the selection's highlight (a colour pick or a note) off the main thread. */
fun launchSaveHighlight(colorId: Int?, noteText: String?, readerViewModel: ReaderViewModel, loadedPage: BookPage, selection: SelectionInfo) {
    readerViewModel.viewModelScope.launch(Dispatchers.IO) {
        saveHighlight(colorId, noteText, readerViewModel, loadedPage, selection)
    }
}
