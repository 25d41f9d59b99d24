package reader

import app.reader.data.BookRepository
import com.bellador.reader.repo.database.BookDatabase
import app.reader.layout.DatabaseHolder

class FirstOpenAnalyticsCoroutine(
    private val viewModel: ReaderViewModel,
) {

    /**
     * With no database for the edition, nothing is saved.
     */
    suspend operator fun invoke() {
        val db = viewModel.run {
            DatabaseHolder.getDatabase(localBookInfo.editionId)
        } ?: return

        val state = viewModel.loadEventsFired()

        // An already recorded first-open event sets the flag; the state is then saved.
        if (viewModel.hasEvent("book_first_time_open", "")) {
            state.hasFiredFirstOpenBook = true
        }

        BookRepository.saveEventsFired(db, state)
    }
}
