/*
 * Builds the subscribe button's label for one of three cases. When BlockListChecker.isBlocked() is
 * true it uses fixed Arabic text. When not refreshing and without a trial it uses fixed text
 * followed by an inline Google logo. In every other case it uses R.string.subscribe_now.
 */
package app.checkout

import app.billing4.AppUtils
import app.init.BlockListChecker
import com.bellador.app.R
import android.graphics.drawable.BitmapDrawable
import spanutils.SpanUtils
import spans2.SpannedBuilder

internal suspend fun SubscribeFragment.subscribeText() {
    val builder = SpannedBuilder()
    val isIranCountry = BlockListChecker.isBlocked()
    when {
        isIranCountry -> builder.append("الدفع بالبطاقه")
        !viewModel.isRefreshing && !viewModel.hasTrial -> {
            // The logo's bounds are set to its intrinsic size because the image span draws within
            // the drawable's bounds, which start out empty.
            builder.append("\u0627\ufeb7\ufe98\ufeae\u0643 \ufee3\ufee6 \ufea7\ufee0\ufe8e\u0644  ")
            // Object replacement character carrying the inline Google logo
            builder.append(
                "\ufffc",
                SpanUtils.imageSpan(
                    BitmapDrawable(resources, AppUtils.decodeSampledBitmap(
                        R.drawable.google_white,
                        80, 80, requireContext()
                    )).apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) },
                    2,
                    requireContext()
                )
            )
        }
        else ->
            builder.append(getString(R.string.subscribe_now))
    }
    bi.subscribeWithGoogleButton.setText(builder)
}
