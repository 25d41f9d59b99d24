/*
 * Saves the highlight's updated text to the database of the view model's edition. The !! throws
 * when DatabaseHolder returns no database.
 */
package app.reader.layout

import app.reader.data.BookRepository
import com.bellador.reader.model.db.Highlight
import reader.ReaderViewModel

internal suspend fun highlightSaver(viewModel: ReaderViewModel, highlight: Highlight) {
    val database = DatabaseHolder.getDatabase(viewModel.localBookInfo.editionId)
    BookRepository.updateHighlightText(database!!, highlight)
}
