package app.tasks

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import app.bookdetails4.BookReviewsFragment
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel

/**
 * Receives the "addNewCommentResult" that the comments screen sets after a comment is posted.
 * kind 12: target is a [BookReviewsFragment] and model the [UserReviewsModel] whose comments were
 * opened; its comment count becomes the size of the returned "commentsArg" list.
 */
class AddCommentResultListener(
    private val kind: Int,
    private val target: Any?,
    private val model: Any?,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val comments = result.getParcelableArrayList<Parcelable>("commentsArg") ?: return
        val review = model as UserReviewsModel
        review.commentsCount = comments.size
        (target as BookReviewsFragment).reviewsAdapter.notifyDataSetChanged()
    }
}
