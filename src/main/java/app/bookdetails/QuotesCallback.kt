/*
 * Turns the quotes request's Resource into states on the book view model's state flow, emitted
 * with the non-suspending tryEmit. A successful response with a null body emits nothing at all,
 * and a Resource that is neither Success nor CompleteFailure is ignored.
 */
package app.bookdetails

import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.util5.AppUtils
import com.bellador.app.model.api.response.book.quote.TopQuote
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState

/** Result of loadQuotes: the page of quotes, or the failure followed by Empty. */
class QuotesCallback(private val viewModel: BookDetailsViewModel) : (Resource) -> Unit {
    override fun invoke(response: Resource) {
        if (response is Success) {
            (response.response.body() as ArrayList<TopQuote>?)?.let {
                viewModel.state.tryEmit(BookDetailsUiState.OnBookQuotesLoaded(it))
            }
        } else if (response is CompleteFailure) {
            viewModel.state.tryEmit(BookDetailsUiState.OnBookQuotesLoadingFailed)
            viewModel.state.tryEmit(BookDetailsUiState.Empty)
            AppUtils.logException(response.exception)
        }
    }
}
