/*
 * Scrolls a RecyclerView carousel forward one item every scrollDelay milliseconds, as an extension
 * on the caller's CoroutineScope, until that scope is cancelled.
 */
package app.gallery

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RecyclerAutoScroller(
    private val scrollDelay: Long,
    private val recyclerView: RecyclerView
) {
    suspend fun CoroutineScope.carouselScroller() {
        if (!this.isActive) return
        delay(scrollDelay)
        while (true) {
            // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
            val lm = recyclerView.layoutManager as LinearLayoutManager
            // -1 when no item is fully visible, for example mid-scroll; that tick then scrolls
            // nothing.
            val firstPosition = lm.findFirstCompletelyVisibleItemPosition()
            val adapter = recyclerView.adapter
            val size = if (adapter != null) adapter.itemCount else 0
            // Advance to the next item, wrapping around after the last one
            if (firstPosition != -1 && size > 0) {
                // With 5 items and item 4 fully visible, this gives 0.
                val nextPosition = (firstPosition + 1) % size
                recyclerView.smoothScrollToPosition(nextPosition)
            }
            if (!isActive) return
            delay(scrollDelay)
        }
    }
}
