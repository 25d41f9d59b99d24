/*
 * Linear layout manager whose smooth scrolls first jump close to a far target and then animate the
 * rest of the way. The first scroll is treated as an instant jump: it places the target at offset
 * 0, and its smooth scroller takes 1 ms, which also clears isFirstScroll for later calls.
 */
package com.bellador.reader.ui.layout_manager

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.reader.layout.ReaderResource
import com.bumptech.glide.g_2

class PrefetchLinearLayoutyManager(context: Context?, orientation: Int, revers: Boolean) :
    LinearLayoutManager(context, orientation, revers) {

    private var isFirstScroll = true

    /** The next scroll of a PrefetchSmoothScroller lands at once instead of animating. */
    var instantScroll = false


    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val currentFirstPosition: Int = findFirstVisibleItemPosition()

        // Only targets more than 20 items from the first visible item trigger a jump. For example,
        // with item 100 first visible and a target of 50, the list jumps to 60, leaving 10 items
        // for the animation.
        if ((position > currentFirstPosition && position - currentFirstPosition > 20) ||
            (currentFirstPosition > position && currentFirstPosition - position > 20)
        ) {
            if (!isFirstScroll) {
                if (currentFirstPosition > position) {
                    scrollToPosition(position + 10)

                } else {
                    if (position - 3 <= 0) {
                        scrollToPosition(position + 10)
                    } else {
                        scrollToPosition(position - 10)

                    }
                }
            }
        }
        val savedInstance: Int = position
        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
                    // When the default offset is off, the context is cast to Activity, so any
                    // other context throws ClassCastException.
                    return if (ReaderResource.settings.useDefaultOffset) {
                        super.calculateDxToMakeVisible(view, snapPreference)
                    } else g_2.R((recyclerView.context as Activity))
                }

                override fun calculateTimeForDeceleration(dx: Int): Int {
                    // Horizontal text stops in a fixed 15 ms instead of using the default
                    // deceleration.
                    return if (ReaderResource.verticalText) super.calculateTimeForDeceleration(dx) else 15
                }

                override fun calculateTimeForScrolling(dx: Int): Int {
                    if (isFirstScroll) {
                        isFirstScroll = false
                        return 1 // instant
                    }
                    return 200 // duration
                }

                override fun getHorizontalSnapPreference(): Int {
                    // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target item with
                    // the start edge.
                    return -1
                }

                override fun getVerticalSnapPreference(): Int {
                    return -1
                }
            }
        if (isFirstScroll) {
            scrollToPositionWithOffset(position, 0)
        }
        smoothScroller.targetPosition = savedInstance
        startSmoothScroll(smoothScroller)
    }
}
