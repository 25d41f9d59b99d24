package app.bookdetails

import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.util5.AppUtils
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.model.wrapper.BookBrowseData
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState

/** Result of loadBookInfo: keeps the book on the view model, shows it and asks for its recommendation lists, or reports the failure; the loader hides either way. */
class BookInfoCallback(private val viewModel: BookDetailsViewModel) : (Resource) -> Unit {
    override fun invoke(response: Resource) {
        if (response is Success) {
            (response.response.body() as BookInfoResponse?)?.let {
                viewModel.bookInfo = it
                // What the older book screen hands to its "more reviews" and "more quotes" screens.
                viewModel.browseData = BookBrowseData.buildReviewItem(it.bookId, it.authorName, it.title, it.coverImageUrl,
                    it.memberRating, it.averageRating, it.ratingCount ?: 0, it.memberListing ?: -1)
                viewModel.state.tryEmit(BookDetailsUiState.OnBookLoaded(it))
                viewModel.loadRecommendationLists()
            }
            viewModel.state.tryEmit(BookDetailsUiState.LoadingState(false))
        } else if (response is CompleteFailure) {
            viewModel.state.tryEmit(BookDetailsUiState.OnBookLoadingFailed)
            viewModel.state.tryEmit(BookDetailsUiState.LoadingState(false))
            AppUtils.logException(response.exception)
        }
    }
}
