/*
 * Defines every state the book details screen can show, as a sealed hierarchy so a `when` over it
 * can be exhaustive. Loaded states carry their payload, while each matching failure is an object
 * with no payload. Several cases hold var fields, so a kept instance can be changed after it is
 * created.
 */
package com.bellador.app.ui.fragments.book_details.domain.model

import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.model.api.response.book.quote.TopQuote
import com.bellador.app.model.api.response.book.review.MemberBookReview
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse
import com.bellador.app.ui.fragments.book_details.data.dto.RecommendationListResponse

sealed class BookDetailsUiState {
    object Empty : BookDetailsUiState()
    /**
     * One class covers both the start and the end of loading, told apart by isShow.
     */
    data class LoadingState(var isShow: Boolean) : BookDetailsUiState()

    //book details
    data class OnBookLoaded(var bookInfo: BookInfoResponse) : BookDetailsUiState()
    /**
     * Failures are singletons, so every failure of one kind is the same instance and carries no
     * error detail.
     */
    object OnBookLoadingFailed : BookDetailsUiState()

    //quotes
    data class OnBookQuotesLoaded(var quotes: ArrayList<TopQuote>) : BookDetailsUiState()
    object OnBookQuotesLoadingFailed : BookDetailsUiState()

    //recommendation lists
    data class OnRecommendationListsLoaded(var recommendationListResponse: RecommendationListResponse) :
        BookDetailsUiState()

    object OnRecommendationListsLoadingFailed : BookDetailsUiState()

    //Books by Author and Publisher recommendation list
    data class OnAuthorAndPublisherRecommendationsLoaded(var bookList: List<MainPageBookResponse>) :
        BookDetailsUiState()

    object OnAuthorAndPublisherRecommendationsLoadingFailed : BookDetailsUiState()

    // Reviews
    data class OnUserReviewLoaded(var memberBookReview: MemberBookReview,val isReview:Boolean) :
        BookDetailsUiState()

    object OnUserReviewLoadingFailed : BookDetailsUiState()
    /**
     * Reviews arrive as a whole BookInfoResponse, the same type OnBookLoaded carries.
     */
    data class OnBookReviewsLoaded(var bookInfo: BookInfoResponse) : BookDetailsUiState()
    object OnBookReviewsLoadingFailed : BookDetailsUiState()

    //add new review
    data class OnNewReviewAdded(
        val isSuccess: Boolean
    ) : BookDetailsUiState()

    //Like
    data class OnLikeAdded(
        val type: AddLikeToPostRequest.LIKE_TYPE,
        val itemId: Long,
        val isLikeAdded: Boolean
    ) : BookDetailsUiState()
}
