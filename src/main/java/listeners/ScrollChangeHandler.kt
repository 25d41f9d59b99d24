package listeners

import android.view.ViewTreeObserver
import app.selection2.SelectionController
import app.selection2.SelectionHandle

/**
 * A scroll listener of a view tree, told apart by kind: 1 keeps the handles of a text selection
 * ([SelectionController]) on the selected text while its page scrolls; any other kind hands the
 * scroll to a target that listens for it itself (the book-details cover sync).
 */
class ScrollChangeHandler(private val target: Any?, private val kind: Int) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (kind == 1) {
            val controller = target as SelectionController
            controller.startHandle?.let { SelectionHandle.updatePopup(it) }
            controller.endHandle?.let { SelectionHandle.updatePopup(it) }
        } else {
            (target as? ViewTreeObserver.OnScrollChangedListener)?.onScrollChanged()
        }
    }
}
