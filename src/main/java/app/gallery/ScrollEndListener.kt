/*
 * Calls the given action when a scroll leaves the NestedScrollView's last child ending exactly at
 * the view's lower edge.
 */
package app.gallery

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

class ScrollEndListener(
    private val nestedScrollView: NestedScrollView,
    private val onNestedScrolledButtomAction: () -> Unit
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val lastChild = nestedScrollView.getChildAt(nestedScrollView.childCount - 1)
        val diff = lastChild.bottom - (nestedScrollView.scrollY + nestedScrollView.height)

        // Only an exact 0 fires, so every scroll event that lands at the bottom calls the action
        // again.
        if (diff == 0) {
            onNestedScrolledButtomAction.invoke()
        }
    }
}
