package reader

import com.bellador.reader.repo.database.BookDatabase
import com.bellador.reader.ui.activity.ReaderActivity
import app.logging.AppLogger
import app.reader.layout.DatabaseHolder
import app.util5.AppUtils

/**
 * Coroutine that passes the current edition's database to [BookDatabase.deleteAllPages],
 * logging any failure, then reloads the book and logs that the reader has to paginate
 * because of corrupt pagination data.
 *
 * Invoked by the [ReaderActivity].
 */
internal class PaginationRepairCoroutine(private val activity: ReaderActivity) {
    suspend fun run() {
        // A missing database makes !! throw. That is caught and logged like any delete failure, so
        // the reload below still happens.
        try {
            BookDatabase.repository.deleteAllPages(
                DatabaseHolder.getDatabase(
                    activity.viewModel.localBookInfo.editionId,
                )!!,
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        // The reload runs whether or not the pages were deleted.
        activity.reloadBook()
        AppLogger.instance.log(
            "ReaderX Pagination it was fired that reader needs to paginate because of corrupt pagination" +
                " data",
        )
    }
}
