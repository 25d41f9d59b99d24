/*
 * Handles a review-list callback according to the kind given at construction. Kind 0 loads quotes
 * for a review id, kind 1 opens the report-abuse menu, and any other kind shows a listing.
 */
package app.bookdetails4

import app.book.navigation.AppNavigator
import app.util.InstrumentUtils
import app.util4.AppUtils
import app.base.RtlBaseActivity
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes
import com.bellador.app.ui.activities.base.BaseActivity
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel

internal class ReviewActionHandler(private val fragment: UsersReviewsFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The type expected for value depends on kind, so a mismatched value throws
                // ClassCastException.
                val reviewId = (value as Number).toInt()
                fragment.viewModel.loadQuotes(reviewId, false)
            }
            1 -> {
                val review = value as UserReviewsModel
                // The fragment's context must resolve to an RtlBaseActivity; a null review text is
                // passed as an empty string.
                InstrumentUtils.showReportAbuseMenu(
                    AppUtils.asActivity(fragment.context) as RtlBaseActivity,
                    review.reviewId,
                    review.reviewerId,
                    ReportAbuseTypes.quote,
                    review.userReview ?: ""
                )
            }
            else -> {
                val quoteId = (value as Number).toLong()
                AppNavigator.showListing(fragment.requireActivity(), quoteId)
            }
        }
    }
}
