/*
 * Outside pre-review builds, hides the promo-code view when refreshing and not blocked, or when a
 * trial exists, and never makes it visible.
 */
package app.checkout

import android.view.View
import app.core.CommonUtils
import app.init.BlockListChecker

internal suspend fun SubscribeFragment.updatePromoVisibility() {
    if (CommonUtils.isPreReviewVersion())
        return
    if (viewModel.isRefreshing &&
        !BlockListChecker.isBlocked()
    ) {
        bi.promoCodeView.visibility = View.GONE
    } else if (viewModel.hasTrial) {
        bi.promoCodeView.visibility = View.GONE
    }
}
