/*
 * Turns the reviews request's Resource into book-screen states. The reviews arrive inside a
 * BookInfoResponse body rather than as a list, and that body is emitted whole as
 * OnBookReviewsLoaded with the non-suspending tryEmit. A successful response with a null body
 * emits nothing, and other Resource kinds are ignored.
 */
package app.bookdetails

import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.util5.AppUtils
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState

/** Result of the reviews request (addReview): the book info holding the reviews, or the failure followed by Empty. */
class ViewInflater(private val viewModel: BookDetailsViewModel) : (Resource) -> Unit {
    override fun invoke(response: Resource) {
        if (response is Success) {
            (response.response.body() as BookInfoResponse?)?.let {
                viewModel.state.tryEmit(BookDetailsUiState.OnBookReviewsLoaded(it))
            }
        } else if (response is CompleteFailure) {
            viewModel.state.tryEmit(BookDetailsUiState.OnBookReviewsLoadingFailed)
            viewModel.state.tryEmit(BookDetailsUiState.Empty)
            AppUtils.logException(response.exception)
        }
    }
}
