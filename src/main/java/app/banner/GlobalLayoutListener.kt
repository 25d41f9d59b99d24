/*
 * Runs a global layout listener in two modes chosen by kind, and each mode removes itself on its
 * first callback so it acts once per registration. Kind 0 measures the last visible item of a
 * category row and makes the categories adapter shrink its first items. Other kinds store a view's
 * laid-out height as the drag snap target.
 */
package app.banner

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.adapter.MainCategoriesAdapter
import app.ui.touch.DragState

class GlobalLayoutListener(private val kind : Int, private val holder : Any, private val extra : Any) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = this.holder as TopLevelCategoryViewHolder
                val rv = holder.binding.recyclerView
                rv.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val lastVisiblePosition = (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val lastVisibleView = lastVisiblePosition.let { rv.findViewHolderForAdapterPosition(it)?.itemView }

                // No bound view holder at the last visible position, including when no item is
                // visible, leaves nothing to measure.
                if (lastVisibleView == null) return
                val adapter = extra as MainCategoriesAdapter
                val r = Rect()
                val visible = lastVisibleView.getGlobalVisibleRect(r)
                val width = r.width()
                val realWidth = lastVisibleView.width
                val fullyVisible = visible && width >= realWidth
                // A visible width under 30 pixels counts as a barely peeking item, so 12 pixels of
                // it shrinks the first items just as full visibility does.
                if (fullyVisible || width < 30) {
                    adapter.shrinkFirstItems = true
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val view = this.holder as View

                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dragState = extra as DragState
                // The height is read after layout, so it is the measured size rather than zero.
                dragState.snapTarget = view.height
            }
        }
    }
}
