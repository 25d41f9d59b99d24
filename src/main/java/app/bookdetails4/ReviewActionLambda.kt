/*
 * Routes a callback from the reviews list to an action chosen by the action code fixed at
 * construction. Codes 0 and 1 treat the value as a review: code 0 opens its comments and waits for
 * a new-comment result, and code 1 opens the abuse report menu. Code 2 opens a listing by numeric
 * id. Any other code adds a review using the value as an integer.
 */
package app.bookdetails4

import app.book.navigation.showListing
import app.book.navigation.AppNavigator
import app.base.RtlBaseActivity
import app.tasks.AddCommentResultListener
import app.util4.AppUtils
import app.util.InstrumentUtils
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes
import com.bellador.app.ui.activities.base.BaseActivity
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel

class ReviewActionLambda(val fragment : BookReviewsFragment, val action : Int) : Function1<Any?, Unit> {
    fun handleReview(model: UserReviewsModel) {
        when (action) {
            0 -> {
                fragment.activity?.apply {
                    AppNavigator.showReviewComments(this, model)

                    // The listener is registered with the activity as lifecycle owner, so it
                    // receives the "addNewCommentResult" result sent back after the comments
                    // screen adds a comment.
                    supportFragmentManager.setFragmentResultListener(
                        "addNewCommentResult",
                        this, AddCommentResultListener(12, fragment, model))
                }
            }
            else -> {
                // The cast requires the fragment's activity to be an RtlBaseActivity, and a null
                // review text is sent as an empty string.
                InstrumentUtils.showReportAbuseMenu(
                    AppUtils.asActivity(fragment.context) as RtlBaseActivity,
                    model.reviewId,
                    model.reviewerId,
                    ReportAbuseTypes.review,
                    model.userReview ?: ""
                )
            }
        }
    }

    /**
     * Each cast throws if the value has a different type. The last branch also passes whether the
     * sort spinner is at position 1.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> handleReview(value as UserReviewsModel)
            1 -> handleReview(value as UserReviewsModel)
            2 -> fragment.requireActivity().showListing((value as Number).toLong())
            else -> fragment.viewModel.addReview((value as Number).toInt(), fragment.bi.sortSpinner.selectedItemPosition == 1)
        }
    }
}
