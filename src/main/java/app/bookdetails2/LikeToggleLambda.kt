/*
 * Likes a review or quote by post id. It passes the value held in the fragment's
 * filterSpinnerAdapter as the like type, and the cast throws if that value is not a LIKE_TYPE.
 */
package app.bookdetails2

import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest

class LikeToggleLambda(
    private val owner: BookQuotesReviewsFragment
) : Function1<Long, Unit> {
    override fun invoke(postId: Long) {
        owner.getViewModel().likeReview(
            reviewId = postId, likeType = owner.filterSpinnerAdapter.value as AddLikeToPostRequest.LIKE_TYPE
        )
    }
}
