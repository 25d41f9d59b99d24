/*
 * Turns the result of the recommendations request into UI states on the book-details view model's
 * state flow. A success with a non-null body emits the loaded list, then Empty. A complete failure
 * emits the failure state, then Empty, and logs the exception. Any other Resource kind is ignored.
 */
package app.bookdetails

import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.util5.AppUtils
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState

class AuthorAndPublisherRecommendationsHandler(private val viewModel: BookDetailsViewModel) :
    (Resource) -> Unit {
    override fun invoke(response: Resource) {
        if (response is Success) {
            (response.response.body() as List<MainPageBookResponse>?)?.let {
                viewModel.state.tryEmit(
                    BookDetailsUiState.OnAuthorAndPublisherRecommendationsLoaded(
                        it
                    )
                )
                viewModel.state.tryEmit(BookDetailsUiState.Empty)
            }
        } else if (response is CompleteFailure) {
            viewModel.state.tryEmit(BookDetailsUiState.OnAuthorAndPublisherRecommendationsLoadingFailed)
            viewModel.state.tryEmit(BookDetailsUiState.Empty)

            AppUtils.logException(response.exception)
        }
    }
}
