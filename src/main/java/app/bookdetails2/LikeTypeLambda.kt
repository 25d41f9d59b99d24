/*
 * Chooses the like type from the fragment's isReview flag: REVIEW when the flag is set, QUOTE
 * otherwise. The flag is read fresh on each call.
 */
package app.bookdetails2

import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest

class LikeTypeLambda(
    private val owner: BookQuotesReviewsFragment
) : Function0<AddLikeToPostRequest.LIKE_TYPE> {
    override fun invoke(): AddLikeToPostRequest.LIKE_TYPE {
        return if (owner.isReview) AddLikeToPostRequest.LIKE_TYPE.REVIEW else AddLikeToPostRequest.LIKE_TYPE.QUOTE
    }
}
