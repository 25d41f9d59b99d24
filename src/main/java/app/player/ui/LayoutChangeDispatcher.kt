/*
 * Routes View layout-change callbacks to one of four behaviours chosen by caseId, each reacting to
 * a view's new bounds. Case 0 moves l on a PlayerControlView after a size change, and case 1 works
 * out whether a ReplayActionTask should collapse. Case 2 lines up an edit text's start padding
 * with a country code view, and the default case slides a view along the reader's seek bar. Case 1
 * and the default case post their follow-up work to the view instead of changing layout inside the
 * callback. They post only when the computed result differs from the stored one.
 */
package app.player.ui

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlView
import app.runtime.DeferredProvider
import app.tasks.DispatchTask
import app.util5.AppUtils
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView
import com.bellador.reader.ui.activity.ReaderActivity
import kotlin.math.roundToInt

class LayoutChangeDispatcher(
    val target: Any,
    val caseId: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        changeLeft: Int,
        changeTop: Int,
        changeRight: Int,
        changeBottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (caseId) {
            0 -> {
                val playerControlView = target as PlayerControlView
                // Only handle layout change if the window is visible.
                if (changeRight - changeLeft != oldRight - oldLeft ||
                    changeBottom - changeTop != oldBottom - oldTop
                ) {
                    // Only a showing l is moved, and only after a width or height change, so a
                    // pure move with the same size does nothing. q runs first. Then offsetX lines
                    // up l's right edge with the control view's right edge and offsetY lifts l by
                    // its own height, both reduced by m.
                    if (playerControlView.l.isShowing) {
                        playerControlView.q()
                        val offsetX = playerControlView.width - playerControlView.l.width
                        val offsetY = -playerControlView.l.height
                        playerControlView.l.update(
                            view,
                            offsetX - playerControlView.m,
                            offsetY - playerControlView.m,
                            -1,
                            -1
                        )
                    }
                }
            }

            1 -> {
                val action = target as ReplayActionTask
                val container = action.container
                // Usable size is the container minus its padding; for example, width 400 with 16
                // padding on each side gives 368.
                val containerContentWidth =
                    container.getWidth() - container.getPaddingLeft() - container.getPaddingRight()
                val containerContentHeight =
                    container.getHeight() - container.getPaddingBottom() - container.getPaddingTop()

                // The content's minimum width is widthOf minus the content view's horizontal
                // padding. A null contentView contributes no padding.
                val contentMinWidth = ReplayActionTask.widthOf(action.contentView)
                var contentHorizontalPadding = 0
                if (action.contentView != null) {
                    contentHorizontalPadding =
                        action.contentView.paddingLeft + action.contentView.paddingRight
                }
                val finalContentMinWidth = contentMinWidth - contentHorizontalPadding
                // The content's minimum height is its laid-out height plus vertical margins, minus
                // vertical padding. A null content view leaves 0.
                var contentMinHeight = 0
                if (action.contentView != null) {
                    contentMinHeight = action.contentView.height
                    val contentLayoutParams = action.contentView.layoutParams
                    if (contentLayoutParams is ViewGroup.MarginLayoutParams) {
                        val contentMarginLayoutParams = contentLayoutParams
                        contentMinHeight += contentMarginLayoutParams.topMargin + contentMarginLayoutParams.bottomMargin
                    }
                }
                var contentVerticalPadding = 0
                if (action.contentView != null) {
                    contentVerticalPadding =
                        action.contentView.paddingTop + action.contentView.paddingBottom
                }
                val finalContentMinHeight = contentMinHeight - contentVerticalPadding

                val actionsMinWidth = ReplayActionTask.widthOf(action.startButton) +
                        ReplayActionTask.widthOf(action.endButton)

                // The wider of the content and the two buttons together must fit across. For
                // example, content 200 with buttons of 120 and 100 reserves 220.
                val horizontalReserve = Math.max(finalContentMinWidth, actionsMinWidth)

                var titleMinHeight = 0
                if (action.titleView != null) {
                    titleMinHeight = action.titleView.height
                    val titleLayoutParams = action.titleView.layoutParams
                    if (titleLayoutParams is ViewGroup.MarginLayoutParams) {
                        val titleMarginLayoutParams = titleLayoutParams
                        titleMinHeight += titleMarginLayoutParams.topMargin + titleMarginLayoutParams.bottomMargin
                    }
                }

                // The title height counts twice. For example, content 300 with a title of 40
                // reserves 380, so a usable height of 380 or less collapses.
                val verticalReserve = finalContentMinHeight + 2 * titleMinHeight

                // Collapse when the container cannot fit the content and the title above and below it.
                val shouldCollapse =
                    containerContentWidth <= horizontalReserve || containerContentHeight <= verticalReserve

                // Runnable case 5 is posted only when the collapsed state flips, so repeated
                // layouts with the same result add no work. Posting defers it until after this
                // layout pass.
                if (action.collapsed != shouldCollapse) {
                    action.collapsed = shouldCollapse
                    view.post(RunnableDispatcher(action, 5))
                }

                // Runnable case 6 is posted on every width change while the task is expanded, even
                // when collapsed did not change. It reads the value just written above.
                val widthChanged = changeRight - changeLeft != oldRight - oldLeft
                if (!action.collapsed && widthChanged) {
                    view.post(RunnableDispatcher(action, 6))
                }
            }

            2 -> {
                val registrationEditTextView = target as RegistrationEditTextView
                // A missing country code view, or one not yet laid out with width 0, falls back to
                // the DeferredProvider's value, which must be a Number.
                val startPadding = registrationEditTextView.countryCodeView?.width ?: 0
                val defaultStartPadding = DeferredProvider(registrationEditTextView, 16)

                val paddingStart =
                    if (startPadding <= 0) (defaultStartPadding.invoke() as Number).toInt() else startPadding

                val editText = registrationEditTextView.editText
                // Only the start padding changes; the top, right and bottom padding are read back
                // and kept.
                if (editText != null) {
                    editText.setPadding(
                        paddingStart,
                        editText.getPaddingTop(),
                        editText.getPaddingRight(),
                        editText.getPaddingBottom()
                    )
                }
            }

            else -> {
                val readerActivity = target as ReaderActivity;
                // seekPercentage is progress over max as doubles. If both are 0 the result is NaN,
                // and roundToInt then throws into the catch below.
                val progress = readerActivity.binding!!.contentBinding.seekBar.progress
                val max = readerActivity.binding!!.contentBinding.seekBar.max
                val seekPercentage = progress.toDouble() / max.toDouble()

                // y1 and y2 are the two ends of the travel. y1 sits 7 px right of the bar's left
                // edge. y2 is where the view's left edge goes when its right edge, using its new
                // width, sits 7 px inside the bar's right edge.
                val y1 = (readerActivity.binding!!.contentBinding.seekBar.left + 7).toDouble()
                val y2 =
                    (readerActivity.binding!!.contentBinding.seekBar.left + readerActivity.binding!!.contentBinding.seekBar.width - (changeRight - changeLeft) - 7).toDouble()

                // Moves the view along the seek bar in proportion to the current progress.
                val translationX = (1 - seekPercentage) * y2 + seekPercentage * y1
                // The position runs from y2 at 0% to y1 at 100%. For example, with bar left 10,
                // bar width 500 and view width 60, y1 is 17 and y2 is 443. At 25% the margin is
                // 0.75*443 + 0.25*17 = 336.5, which rounds to 337.
                try {
                    val newLeftMargin = translationX.roundToInt()
                    // A view whose layout params are not MarginLayoutParams throws here; the
                    // exception is logged and the margin stays as it was.
                    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

                    // leftMargin is written into the existing params and DispatchTask 22 is posted
                    // only when the value differs. A repeated callback with an unchanged result
                    // therefore posts nothing further.
                    if (layoutParams.leftMargin != newLeftMargin) {
                        layoutParams.leftMargin = newLeftMargin
                        view.post(DispatchTask(22, view, layoutParams))
                    }
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
            }
        }
    }
}
