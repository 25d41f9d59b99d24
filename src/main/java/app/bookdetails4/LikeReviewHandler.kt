/*
 * Sends a like for the clicked item to the UsersReviewsFragment view model; a value that is not a
 * Number throws ClassCastException.
 */
package app.bookdetails4

import com.bellador.app.model.api.request.abjjadayah.add.AddLikeToPostRequest

internal class LikeReviewHandler(private val fragment: UsersReviewsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.viewModel.likeReview((value as Number).toLong(), AddLikeToPostRequest.LIKE_TYPE.QUOTE)
    }
}
