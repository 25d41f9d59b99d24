package reader

import app.reader.data.BookRepository
import com.bellador.reader.repo.database.BookDatabase
import app.reader.layout.DatabaseHolder

/**
 * Run once the book's events are loaded from the server (PageListListener launches it).
 */
class FirstOpenAnalyticsCoroutine(
    private val viewModel: ReaderViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The launched form: the continuation argument is the decompiled callers' and not kept. */
    constructor(viewModel: ReaderViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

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
