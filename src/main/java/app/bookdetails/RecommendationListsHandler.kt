/*
 * Maps the recommendation-lists response to book-details UI states. A non-null success body is
 * cast to RecommendationListResponse and emitted, with no Empty after it. A complete failure emits
 * the failure state, then Empty, and logs the exception.
 */
package app.bookdetails

import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.util5.AppUtils
import com.bellador.app.ui.fragments.book_details.data.dto.RecommendationListResponse
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState

class RecommendationListsHandler(private val viewModel: BookDetailsViewModel) :
    (Resource) -> Unit {
    override fun invoke(response: Resource) {
        if (response is Success) {
            response.response.body()?.let {
                viewModel.state.tryEmit(BookDetailsUiState.OnRecommendationListsLoaded(it as RecommendationListResponse))
            }
        } else if (response is CompleteFailure) {
            viewModel.state.tryEmit(BookDetailsUiState.OnRecommendationListsLoadingFailed)
            viewModel.state.tryEmit(BookDetailsUiState.Empty)

            AppUtils.logException(response.exception)
        }
    }
}
