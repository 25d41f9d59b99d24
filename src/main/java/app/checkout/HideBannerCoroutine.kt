/*
 * Hides the promo-code view only in builds that are not pre-review, while refreshing and when
 * BlockListChecker.isBlocked() is false.
 */
package app.checkout

import android.view.View
import app.core.CommonUtils
import app.init.BlockListChecker

internal suspend fun SubscribeFragment.hideBanner() {
    if (CommonUtils.isPreReviewVersion())
        return
    if (!viewModel.isRefreshing) return
    if (!BlockListChecker.isBlocked()) {
        bi.promoCodeView.visibility = View.GONE
    }
}
