package bookdetails

import app.bookdetails.BookDetailsCollector
import com.bellador.app.ui.fragments.book.BookFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * BookFragment's state collection, launched in its lifecycle scope: every state of the book
 * page's view model goes to [BookDetailsCollector] until that scope ends.
 */
class LoadBookInfoBlock(val fragment: BookFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateFlow.collect(BookDetailsCollector(fragment))
    }
}
