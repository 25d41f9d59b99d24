/*
 * Handles the add-like response for one post. It emits OnLikeAdded with the like type and post id,
 * or logs the failure.
 */
package app.bookdetails

import app.retry.CompleteFailure
import app.retry.Resource
import app.retry.Success
import app.util5.AppUtils
import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsUiState

class LikeAddedHandler(
    private val viewModel: BookDetailsViewModel,
    private val likeType: AddLikeToPostRequest.LIKE_TYPE,
    private val likedPostId: Long,
) : (Resource) -> Unit {
    override fun invoke(response: Resource) {
        if (response is Success) {
            // Any success code other than 201 still emits the event, with isLiked set to false.
            // For example, a 200 reports not liked.
            val isLiked = response.response.raw.code == 201
            viewModel.state.tryEmit(BookDetailsUiState.OnLikeAdded(likeType, likedPostId, isLiked))
        } else if (response is CompleteFailure) {
            AppUtils.logException(response.exception)
        }
    }
}
