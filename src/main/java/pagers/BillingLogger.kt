package pagers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** The cover carousel's look: the page in the middle is full size, its neighbours shrink and fade the further they are. */
class BillingLogger : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - 0.15f * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.4f * distance
    }
}
