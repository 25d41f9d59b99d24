/*
 * Advances a ViewPager2 one page at a time on a coroutine, waiting each page's own delay, stops
 * for good at page 2, then cancels and clears ListUtils.pendingJob.
 */
package app.gallery

import androidx.viewpager2.widget.ViewPager2
import app.common.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PagerAutoSlider(
    private val delays: List<Long?>,
    private val paging: ViewPager2
) {

    suspend fun innerLoop(scope: CoroutineScope) {
        var nextPos = 0
        while (true) {
            // A cancelled scope returns here and skips the pendingJob cleanup below.
            if (!scope.isActive) return
            // Per-page delay in seconds, 5 seconds when none is given
            val delayVal = delays.getOrNull(paging.currentItem) ?: 5L
            delay(delayVal * 1000L)

            val count = paging.adapter?.itemCount ?: 0
            if (count == 0) continue
            nextPos = (paging.currentItem + 1) % count
            // Auto-sliding stops once page 2 is reached
            if (nextPos == 2 || paging.currentItem == 2) break

            paging.setCurrentItem(nextPos, true)
        }

        val freezePos = paging.currentItem
        // Breaking on nextPos 2 leaves the pager one page short, so this finishes the move: page 1
        // of 4 gives nextPos 2, which is set here.
        if (freezePos != 2) {
            paging.setCurrentItem(nextPos, true)
        }
        ListUtils.pendingJob?.cancel(null)
        ListUtils.pendingJob = null
    }
}
