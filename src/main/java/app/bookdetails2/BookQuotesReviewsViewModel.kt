/*
 * Requests pages of a book's reviews or quotes, and likes, through the default API. Each request
 * is enqueued with ReaderUtils.enqueueLogRequest and answered in a callback that emits a
 * BookDetailsUiState into one state flow. The fragment sets bookInfo, selectedFilter and
 * orderByMostAgreed beforehand, because each request reads them at call time. Callbacks handle
 * only Success and CompleteFailure: failures are logged, and a successful response with a null
 * body emits nothing.
 */
package app.bookdetails2

import androidx.lifecycle.ViewModel
import app.network.ApiFactory
import app.persistence.ReaderUtils
import app.retry.CompleteFailure
import app.retry.Success
import app.util5.AppUtils
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest
import com.bellador.app.model.api.request.book.action.AddReviewToBookRequest
import com.bellador.app.model.api.request.lists.GetBookQuotesListRequest
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.model.api.response.book.quote.TopQuote
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState
import com.bumptech.glide.f_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Pages of a book's reviews or quotes for [BookQuotesReviewsFragment], and likes on them. Results reach the screen
 * only through [reviewsFlow].
 */
class BookQuotesReviewsViewModel : ViewModel() {
    /**
     * Starts at Empty. A StateFlow keeps only the latest value, so two quick emissions can leave a
     * collector seeing only the second.
     */
    private val state = MutableStateFlow<BookDetailsUiState>(BookDetailsUiState.Empty)
    /**
     * Exposed read-only, so only this view model changes the state.
     */
    val reviewsFlow: StateFlow<BookDetailsUiState> = state

    /** The filter tab (0 to 2), sent as the review type. */
    var selectedFilter = 0

    /** The sort choice: most agreed first rather than newest first. */
    var orderByMostAgreed = false

    /**
     * Read by editionId on every request.
     */
    var bookInfo: BookInfoResponse? = null

    fun setLoading(isShow: Boolean) {
        // Assigning value here and calling tryEmit in the callbacks both replace the current state
        // of a MutableStateFlow.
        state.value = BookDetailsUiState.LoadingState(isShow)
    }

    private fun editionId(): String = f_2.Z0(bookInfo?.editionInfo?.editionId)

    fun loadUserReview(page: Int, bookId: String) {
        // Precondition: MainApplication.appContext is set, otherwise the !! throws a
        // NullPointerException.
        val api = ApiFactory.getDefaultApi(MainApplication.appContext!!)
        // selectedFilter goes along as the review type; the quotes request below sends no filter.
        val call = api.getBookReviews(AddReviewToBookRequest(bookId, editionId(), page, orderByMostAgreed, selectedFilter))
        ReaderUtils.enqueueLogRequest(call, 10, BookQuotesReviewsViewModel::class.java.name) { response ->
            if (response is Success) {
                (response.response.body() as BookInfoResponse?)?.let { state.tryEmit(BookDetailsUiState.OnBookReviewsLoaded(it)) }
            } else if (response is CompleteFailure) {
                // The list screen gets only the failure state here, without the Empty that the
                // book screen's reviews callback emits after it.
                state.tryEmit(BookDetailsUiState.OnBookReviewsLoadingFailed)
                AppUtils.logException(response.exception)
            }
        }
    }

    fun loadQuotes(page: Int, bookId: String) {
        val api = ApiFactory.getDefaultApi(MainApplication.appContext!!)
        val call = api.getBookQuotes(GetBookQuotesListRequest(bookId, editionId(), page, orderByMostAgreed))
        ReaderUtils.enqueueLogRequest(call, 10, BookQuotesReviewsViewModel::class.java.name) { response ->
            if (response is Success) {
                @Suppress("UNCHECKED_CAST")
                (response.response.body() as ArrayList<TopQuote>?)?.let { state.tryEmit(BookDetailsUiState.OnBookQuotesLoaded(it)) }
            } else if (response is CompleteFailure) {
                state.tryEmit(BookDetailsUiState.OnBookQuotesLoadingFailed)
                AppUtils.logException(response.exception)
            }
        }
    }

    /** Likes a review or quote; only HTTP 201 counts as liked (as on the book page). */
    fun likeReview(reviewId: Long, likeType: AddLikeToPostRequest.LIKE_TYPE) {
        val api = ApiFactory.getDefaultApi(MainApplication.appContext!!)
        val call = api.likePost(AddLikeToPostRequest(reviewId, likeType))
        ReaderUtils.enqueueLogRequest(call, 10, BookQuotesReviewsViewModel::class.java.name) { response ->
            if (response is Success) {
                // A 200 response still emits OnLikeAdded, but with false; only 201 gives true.
                state.tryEmit(BookDetailsUiState.OnLikeAdded(likeType, reviewId, response.response.raw.code == 201))
            } else if (response is CompleteFailure) {
                // A failed like emits no state; it is only logged.
                AppUtils.logException(response.exception)
            }
        }
    }
}
