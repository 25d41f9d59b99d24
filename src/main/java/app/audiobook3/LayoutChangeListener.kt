/*
 * One layout pass after registration, sets the stored view's bottom padding to the height of the
 * view in viewRef if that view is visible, else to 0.
 */
package app.audiobook3

import android.view.View
import kotlin.jvm.internal.Ref

internal class LayoutChangeListener(
    private val viewRef: Ref.ObjectRef<View>,
    private val owner: MiniPlayerManager,
    private val view: View
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)

        val targetView = viewRef.element
        val paddingBottom = if (targetView.visibility == View.VISIBLE) {
            targetView.height
        } else {
            0
        }

        // The callback's view parameter shadows the field, so this.view names the padded view.
        owner.applyBottomPadding(this.view, paddingBottom)
    }
}
