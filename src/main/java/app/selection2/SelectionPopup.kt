/*
 * Builds and places the floating panel that offers highlight colours for a text selection. The
 * constructor measures the content view and wires a horizontal RecyclerView to a
 * HighlightColorAdapter that reports picks to the given listener. It also prepares a non-focusable
 * PopupWindow. showAt positions the panel from the TextView's Layout: below the selection, above
 * it when the bottom would pass portraitHeight, and with x pulled back inside the horizontal
 * limits. When textRange is set, it replaces the controller's selection as the source of the range
 * and the selected text.
 */
package app.selection2

import app.reader.adapter.HighlightColorAdapter
import android.content.Context
import android.graphics.Point
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellador.app.R
import com.bumptech.glide.g_2
import java.lang.ref.WeakReference
import listener.HighlightColorListener
import logging.AppLogger.logger
import app.reader.selection.SelectionInfo
import app.reader.layout.ReaderResource
import span.SpanInfo
import app.util5.AppUtils

class SelectionPopup(
    context: Context,
    @JvmField val contentView: View,
    text: TextView,
    onHighlightColorSelected: HighlightColorListener,
) {
    /**
     * Every use except the layout lookup in showAt dereferences this with !!, so the TextView must
     * still be alive.
     */
    private val textRef: WeakReference<TextView> = WeakReference(text)
    private val handleLocation = IntArray(2)
    /**
     * Sizes read from dimension resources, used in the bounds checks in place of the popup's
     * measured size.
     */
    private val handleWidth: Int
    private val handleHeight: Int
    private val handleInset = 25
    val popup: PopupWindow
    private val recyclerView: RecyclerView?
    @JvmField val adapter: HighlightColorAdapter
    @JvmField var textRange: SpanInfo? = null

    init {
        // Measuring with UNSPECIFIED specs lets the content take its natural size before it is
        // shown.
        contentView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        handleWidth = context.resources.getDimension(R.dimen.selectionWindowWidth).toInt()
        handleHeight = context.resources.getDimension(R.dimen.selectionWindowHeight).toInt()
        popup = PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false)
        popup.isClippingEnabled = false
        recyclerView = contentView.findViewById(R.id.highlight_colors_rv)
        recyclerView?.layoutManager = LinearLayoutManager(
            contentView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        adapter = HighlightColorAdapter(onHighlightColorSelected, -1)
        recyclerView?.adapter = adapter
        // During search the panel root gets a stroked background.
        if (ReaderResource.searching) {
            contentView.findViewById<View>(R.id.root)
                .setBackgroundResource(R.drawable.stroked_rectangle)
        }
    }

    /**
     * Reads handleLocation, which showAt fills on its first line; before that call it holds zeros.
     */
    val selectionX: Int
        get() = handleLocation[0] - handleInset + textRef.get()!!.paddingLeft
    val selectionY: Int
        get() = handleLocation[1] + textRef.get()!!.paddingTop

    fun getSelectedText(mSelectionInfo: SelectionInfo): CharSequence {
        // The TextView's text must be a SpannableString or this cast throws.
        val text = textRef.get()!!.text as SpannableString
        return if (textRange != null) text.subSequence(
            textRange!!.start,
            textRange!!.end
        ) else mSelectionInfo.text
    }

    fun resolveSelectionInfo(controller: SelectionController?): SelectionInfo {
        // With no controller, textRange must be set or this throws.
        if (controller != null) {
            return controller.selection
        } else {
            return SelectionInfo().apply {
                start = textRange!!.start
                end = textRange!!.end
            }
        }
    }

    fun showAt(startOffset: Int, endOffset: Int) {
        textRef.get()!!.getLocationInWindow(handleLocation)
        logger.log(createMessage("show COORS " + selectionX + "   " + selectionY))
        val pos: Point = textRef.get()?.layout?.let { layout ->
            val startXRaw = layout.getPrimaryHorizontal(startOffset).toInt() + selectionX
            // For example, horizontal position 200, selectionX 40 and handleWidth 300 give
            // startXRaw 240 and startX 240 - 150 - 20 = 70.
            var startX = startXRaw - handleWidth / 2 - (selectionX / 2)
            val startY = layout.getLineBottom(layout.getLineForOffset(endOffset)) + selectionY + g_2.t(40F, contentView.context)
            val am = g_2.t(20F, contentView.context)
            // True when startX is less than twice am.
            val xMarginLeftValue = startX - am < am
            // `am` appears on both sides, so this is true when startX + handleWidth >
            // landscapeHeight.
            val xMarginRightValue = startX + handleWidth + am > ReaderResource.landscapeHeight + am
            val yMarginBottomValue = startY + handleHeight > ReaderResource.portraitHeight
            var finalStartY = startY
            // Not enough room below the selection: place the popup above it, or back below if it would reach the top
            if (yMarginBottomValue) {
                finalStartY = layout.getLineTop(
                    layout.getLineForOffset(
                        startOffset
                    )
                ) + selectionY - handleHeight - g_2.t(20F, contentView.context)
                // If placing the panel above would bring it within g_2.t(40F) of the top, it goes
                // back below the start line.
                if (finalStartY < g_2.t(40F, contentView.context)) {
                    logger.log(createMessage("isOutOfYBoundsTop before  +$finalStartY"))
                    finalStartY =
                        layout.getLineBottom(layout.getLineForOffset(startOffset)) + selectionY + g_2.t(40F, contentView.context)
                    logger.log(createMessage("isOutOfYBoundsTop after  +$finalStartY"))
                }
            }
            // The left clamp runs first and the right clamp second, so when both checks are true
            // the right-edge position wins.
            startX = if (xMarginLeftValue) am else startX
            startX =
                if (xMarginRightValue) ReaderResource.landscapeHeight - ReaderResource.rightMargin - handleWidth else startX
            logger.log(
                createMessage(
                    "native x=" + layout.getPrimaryHorizontal(
                        startOffset
                    ).toInt() + "   y=" + layout.getLineBottom(
                        layout.getLineForOffset(
                            endOffset
                        )
                    )
                )
            )
            logger.log(createMessage("native with paddings x=$startX   y=$finalStartY"))
            logger.log(createMessage("native outOfBounds xLeft=$xMarginLeftValue xRight=$xMarginRightValue   y=$yMarginBottomValue"))
            Point(startX, finalStartY)
        } ?: Point(0, 0)

        popup.elevation = 8f
        // If showing the popup throws, the exception is logged and a short toast appears instead
        // of it propagating.
        try {
            popup.showAtLocation(textRef.get(), Gravity.NO_GRAVITY, pos.x, pos.y)
        } catch (exception: Exception) {
            AppUtils.logException(exception)
            Toast.makeText(
                textRef.get()!!.context,
                R.string.something_wrong_occured,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

/** The popup's position log lines, as the logger takes them. */
private fun createMessage(text: String): String = text
