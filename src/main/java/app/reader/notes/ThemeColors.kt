package app.reader.notes

import app.reader.highlights.launchSaveHighlight
import app.reader.selection.SelectionInfo
import app.reader.settings2.HighlightColor
import com.bellador.reader.model.db.BookPage
import reader.ReaderViewModel

/** The reader's highlight colours as the page views and the note screen look them up. */
object ThemeColors {
    /** The highlight colour stored under [id] (a highlight's colorMode), or null for an unknown id. */
    @JvmStatic
    fun getHighlightColor(id: Int): HighlightColor? = HighlightColor.values().firstOrNull { it.id == id }

    /** A colour picked for the selection: its highlight is saved with that colour. */
    @JvmStatic
    fun applySelection(page: BookPage, selection: SelectionInfo, viewModel: ReaderViewModel, colorId: Int?, note: String?) =
        launchSaveHighlight(colorId, note, viewModel, page, selection)

    /** A note written for the selection: its highlight is saved with the note and colour. */
    @JvmStatic
    fun saveNote(page: BookPage, selection: SelectionInfo, viewModel: ReaderViewModel, colorId: Int, note: String) =
        launchSaveHighlight(colorId, note, viewModel, page, selection)
}
