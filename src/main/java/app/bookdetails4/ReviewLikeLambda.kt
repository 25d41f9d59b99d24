/*
 * Sends a like for the review with the given id through the fragment's view model, marked as a
 * review like.
 */
package app.bookdetails4

import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest

class ReviewLikeLambda(val fragment : BookReviewsFragment) : Function1<Long, Unit> {
    override fun invoke(id: Long) {
        fragment.viewModel.likeReview(id, AddLikeToPostRequest.LIKE_TYPE.REVIEW)
    }
}
