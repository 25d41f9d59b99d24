/*
 * Smooth scroller for the reader list that overrides LinearSmoothScroller's positioning and
 * timing. The horizontal offset comes from the base class only when settings request the default
 * offset. Deceleration takes 15 ms unless text is vertical. Scrolling takes 200 ms, or 1 ms when
 * the layout manager's instantScroll flag is set, and the scroller clears that flag as it reads
 * it.
 */
package app.reader.scroll

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.reader.layout.ReaderResource
import com.bellador.reader.ui.layout_manager.PrefetchLinearLayoutyManager as PrefetchLinearLayoutManager
import com.bumptech.glide.g_2

class PrefetchSmoothScroller(
    private val layoutManager: PrefetchLinearLayoutManager,
    private val recyclerView: RecyclerView,
    context: Context?
) : LinearSmoothScroller(context) {

    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        return if (ReaderResource.settings.useDefaultOffset) {
            super.calculateDxToMakeVisible(view, snapPreference)
        } else {
            val context = recyclerView.getContext()
            // Throws ClassCastException unless the RecyclerView's context is an Activity. The
            // value from g_2.R becomes dx directly, and the view and snap preference are not
            // consulted.
            g_2.R(context as Activity)
        }
    }

    override fun calculateTimeForDeceleration(dx: Int): Int {
        return if (ReaderResource.verticalText) super.calculateTimeForDeceleration(dx) else 15
    }

    // A pending instant scroll is consumed once and finishes almost immediately.
    override fun calculateTimeForScrolling(dx: Int): Int {
        return if (layoutManager.instantScroll) {
            layoutManager.instantScroll = false
            1
        } else {
            200
        }
    }

    /**
     * -1 is LinearSmoothScroller.SNAP_TO_START, so on both axes the target view lines up with the
     * list's start edge.
     */
    override fun getHorizontalSnapPreference(): Int = -1

    override fun getVerticalSnapPreference(): Int = -1
}
