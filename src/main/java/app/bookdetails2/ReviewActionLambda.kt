/*
 * Handles per-item actions from the quotes and reviews list, chosen by the index fixed at
 * construction. Index 0 opens a review's comments, 1 shows the report-abuse menu for a review, 2
 * opens a user profile, and any other index loads a page. The meaning of param changes with the
 * index: a UserReviewsModel for 0 and 1, a user id for 2, and a page number otherwise.
 */
package app.bookdetails2

import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes
import app.base.RtlBaseActivity
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel
import app.util4.AppUtils
import app.util.InstrumentUtils as AppUtilsHelper
import app.book.navigation.AppNavigator

class ReviewActionLambda(
    private val owner: BookQuotesReviewsFragment,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (index) {
            0 -> {
                val reviewModel = param as UserReviewsModel
                // With no attached activity, the action is dropped.
                val activity = owner.activity ?: return
                AppNavigator.showReviewComments(activity, reviewModel)
                // The listener is registered on the activity's fragment manager and bound to the
                // activity's lifecycle. The fragment manager keeps one listener per key, so each
                // tap replaces the one registered before.
                activity.getSupportFragmentManager().setFragmentResultListener(
                    "addNewCommentResult",
                    activity
                ) { requestKey, result ->
                    owner.reviewsAdapter
                }
            }

            1 -> {
                val reviewModel = param as UserReviewsModel
                // Requires the context's activity to be an RtlBaseActivity, or the cast throws. A
                // review with null text is reported with an empty string.
                AppUtilsHelper.showReportAbuseMenu(
                    AppUtils.asActivity(owner.context) as RtlBaseActivity,
                    reviewModel.reviewId, reviewModel.reviewerId, ReportAbuseTypes.review, reviewModel.userReview ?: ""
                )
            }

            2 -> {
                // param is the user id as any Number; for example, an Int 7 becomes 7L.
                AppNavigator.showUserProfile(owner.requireActivity(), (param as Number).toLong())
            }

            else -> {
                // The page number arrives as any Number and is narrowed to Int. The isReview flag
                // decides whether quotes or reviews are loaded for the fragment's bookId.
                val i = (param as Number).toInt()
                if (!owner.isReview) {
                    owner.getViewModel().loadQuotes(i, owner.bookId)
                } else {
                    owner.getViewModel().loadUserReview(i, owner.bookId)
                }
            }
        }
    }
}
