package autoscroll

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The running auto-scroll of the onboarding pager; the screen cancels and clears it when it pauses.
 */
var autoScrollJob: Job? = null

/**
 * Shows each page for its duration in seconds (by page index), then moves to the next page, and
 * from the last page back to the first. A running auto-scroll is cancelled first.
 */
fun ViewPager2.startAutoScroller(durations: List<Long>) {
    autoScrollJob?.cancel()
    if (durations.isEmpty()) return
    val owner = findViewTreeLifecycleOwner() ?: return
    autoScrollJob = owner.lifecycleScope.launch {
        while (true) {
            delay((durations.getOrNull(currentItem) ?: durations.last()) * 1000L)
            val count = adapter?.itemCount ?: 0
            if (count > 0) setCurrentItem((currentItem + 1) % count, true)
        }
    }
}
