/*
 * Manages word selection on a reader page's TextView. A tap either fires a clickable span under
 * the touch or falls through. Starting a selection picks the word under the touch, highlights it
 * with a background span, and shows two handle popups and an action popup. startSelection drives
 * that flow: it clears the old highlight, creates the handles if needed, widens the touch offset
 * to word bounds, then calls setSelectionRange and updateHandlePosition. State carried between
 * calls lives in selection, text and highlightSpan, and dismissPopups hides the popups without
 * removing the highlight.
 */
package app.selection2

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import app.tasks.CharClass
import com.bellador.reader.model.db.BookPage
import com.bumptech.glide.g_2
import app.event.Event
import listener.HighlightColorListener
import listeners.ScrollChangeHandler
import logging.AppLogger
import app.reader.selection.SelectionInfo
import app.reader.layout.ReaderResource
import app.reader.text.ReferenceClickSpan
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class SelectionController {

    val page: BookPage?
    var idle: Boolean = true
    /**
     * Holding the view weakly leaves it collectable; each use dereferences it with !!, so every
     * method throws if the view is gone.
     */
    val textViewRef: WeakReference<TextView>
    /**
     * Set in startSelection only when the view's text is a Spannable; the highlight span is added
     * to and removed from this object.
     */
    var text: Spannable? = null
    var startHandle: SelectionHandle? = null
    var endHandle: SelectionHandle? = null
    @JvmField var actionPopup: SelectionPopup? = null
    /**
     * After setSelectionRange its start never exceeds its end; clearSelection resets only its
     * text, not the offsets.
     */
    @JvmField val selection = SelectionInfo()
    val handlePadding: Int
    val highlightColor: Int
    val handleHeight: Int
    /**
     * One span is reused while a selection lives; clearSelection removes it and nulls it, so the
     * next range gets a fresh span.
     */
    var highlightSpan: BackgroundColorSpan? = null
    val popupView: View?
    @JvmField var pending: Boolean = false
    /** The page view that shows this selection; released with it. */
    var host: SelectionActionListener? = null
    var touchX: Int = 0
    var touchY: Int = 0
    val scrollListener: ScrollChangeHandler

    constructor(
        config: TextSelectionConfig,
        gestureListener: SelectionGestureListener,
        colorListener: HighlightColorListener?,
        page: BookPage?
    ) {
        textViewRef = config.textViewRef
        highlightColor = config.backgroundColor
        handleHeight = config.highlightColor
        handlePadding =
            g_2.t(config.handleRadius, textViewRef.get()!!.context)
        this.page = page
        // Taps from the gesture listener are routed to a handler bound to this controller.
        gestureListener.tapListener = SelectionTapHandler(this)
        scrollListener = ScrollChangeHandler(this, 1)
        textViewRef.get()!!.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        popupView = LayoutInflater.from(textViewRef.get()!!.context)
            .inflate(config.layoutId, null)
        // colorListener is nullable in the signature but must be non-null here, or construction
        // throws.
        actionPopup = SelectionPopup(textViewRef.get()!!.context, popupView!!, textViewRef.get()!!, colorListener!!)
    }

    /**
     * Dismisses the handles and the action popup.
     */
    fun dismissPopups() {
        idle = true
        if (startHandle != null) {
            startHandle!!.popup.dismiss()
        }
        if (endHandle != null) {
            endHandle!!.popup.dismiss()
        }
        if (actionPopup != null) actionPopup!!.popup.dismiss()
    }

    /**
     * Returns true when no span consumed the tap: while animating, with touch exploration on, with
     * no span at the offset, or on a reference span when startOfText is false; returns false after
     * a span click or when the view has no layout.
     */
    fun tap(e: MotionEvent, startOfText: Boolean): Boolean {
        var slider = true
        if (!ReaderResource.animate) {
            val tv: TextView = textViewRef.get()!!
            // Span clicks are left to touch exploration when it is on
            val am: AccessibilityManager? =
                tv.getContext()?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            if (am == null || !am.isTouchExplorationEnabled) {
                var x: Int = e.getX().toInt()
                // Subtracting the compound padding turns view coordinates into layout coordinates,
                // e.g. a touch at x 120 with left padding 20 is layout x 100.
                x -= tv.getCompoundPaddingLeft()
                var y: Int = e.getY().toInt()
                y -= tv.getCompoundPaddingTop()
                val layout: Layout? = tv.getLayout()
                if (layout != null) {
                    val line: Int = layout.getLineForVertical(y)
                    val offset: Int = layout.getOffsetForHorizontal(line, x.toFloat())
                    // The cast throws if the view's text is not a SpannableString.
                    val imgSpans: Array<ClickableSpan> = (tv.text as SpannableString)
                        .getSpans<ClickableSpan>(offset, offset, ClickableSpan::class.java)
                    val refSpans: Array<ReferenceClickSpan> = (tv.text as SpannableString)
                        .getSpans<ReferenceClickSpan>(
                            offset,
                            offset,
                            ReferenceClickSpan::class.java
                        )
                    // Reference spans take priority; only when none is hit is the first plain
                    // clickable span clicked.
                    if (refSpans.isNotEmpty()) {
                        if (!startOfText) {
                            return slider
                        }
                        val span: ReferenceClickSpan = refSpans[0]
                        span.onClick(tv)
                    } else {
                        if (imgSpans.isEmpty()) {
                            return slider
                        }
                        val span: ClickableSpan = imgSpans[0]
                        span.onClick(tv)
                    }
                }
                slider = false
            }
        }
        return slider
    }

    fun previewWord(e: MotionEvent) {
        AppLogger.logger.debug("Asdasdas  " + e.y + "  " + e.x)
        val event = Event(4)
        // page must be non-null here or this throws.
        event.extra2 = page!!.pageNumber
        event.extra = e.x
        EventBus.getDefault().post(event)
    }

    /**
     * Selects the word at the given position, then shows the handles and the action popup.
     */
    fun startSelection(x: Int, y: Int) {
        // Posted before the previous selection is cleared.
        EventBus.getDefault().post(Event(12))
        clearSelection()
        idle = false
        val textView: TextView = textViewRef.get()!!
        // Both word scans run i from 1 to 49, so each side of the word is capped at 49 characters.
        val steps = 50
        if (startHandle == null) {
            startHandle = SelectionHandle(this, textView.context, true)
        }
        if (endHandle == null) {
            endHandle = SelectionHandle(this, textView.context, false)
        }
        if (textView.text is Spannable) {
            text = textView.text as Spannable
        }
        val layout = textView.layout
        // Get char offset
        var tapOffset = -1
        var startOffset = -1
        if (layout != null) {
            tapOffset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // The offset is stepped left when its glyph starts right of x, so it ends up at or
            // left of the touch.
            if (layout.getPrimaryHorizontal(tapOffset).toInt() > x) {
                tapOffset = layout.getOffsetToLeftOf(tapOffset)
            }
            startOffset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            if (layout.getPrimaryHorizontal(startOffset).toInt() > x) {
                startOffset = layout.getOffsetToLeftOf(startOffset)
            }
        }
        if (text != null) {

            // Selection is widened to the word around the tapped offset.
            for (i in 1 until steps) {
                if (tapOffset - i < 0) {
                    break
                }
                if (CharClass.isWordSeparator(text!![tapOffset - i])) {
                    break
                }
                startOffset--
            }
            // Continuing the example, endOffset grows from 5 to 7 and stops at the text length,
            // selecting "cat" as [4, 7).
            var endOffset = startOffset + 1
            // Scans at most 49 characters right, stopping at a separator or at the last character
            // of the text (the character read, from the word's start: bounding it from the tap cut
            // a word that the text's end follows closely).
            for (i in 1 until steps) {
                if (startOffset + i >= text!!.length) {
                    break
                }
                if (CharClass.isWordSeparator(text!![startOffset + i])) {
                    break
                }
                endOffset++
            }

            // Do not select pictures
            var images = (textView.text as SpannableString).getSpans<ImageSpan>(
                startOffset,
                endOffset,
                ImageSpan::class.java
            )
            // A word containing a picture yields no selection: the handles are discarded and
            // recreated on the next call, and idle is restored.
            if (images.isNotEmpty()) {
                startHandle = null
                endHandle = null
                idle = true
                return
            } else if (text!!.length >= endOffset) {
                setSelectionRange(startOffset, endOffset)
            } else {
                return
            }
            // Handles are placed from selection, which setSelectionRange may have reordered, not
            // from the local offsets.
            updateHandlePosition(startHandle!!)
            updateHandlePosition(endHandle!!)

            actionPopup!!.showAt(selection.start, selection.end)
        }
    }

    /**
     * An argument of -1 keeps the current bound; text must be non-null, and a one-character text
     * leaves everything unchanged.
     */
    fun setSelectionRange(start: Int, end: Int) {
        if (text!!.length == 1) {
            return
        }
        if (start != -1) selection.start = start
        if (end != -1) selection.end = end
        // Swapping makes arguments in either order give a forward range, e.g. start 9 and end 4
        // become 4 and 9.
        if (selection.start > selection.end) {
            val i = selection.start
            selection.start = selection.end
            selection.end = i
        }
        if (text != null) {
            if (highlightSpan == null) {
                highlightSpan = BackgroundColorSpan(highlightColor)
            }
            selection.text = text!!.subSequence(selection.start, selection.end).toString()
            // Setting the same span object again moves it to the new range instead of adding a
            // second highlight.
            text!!.setSpan(
                highlightSpan,
                selection.start,
                selection.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Shows the handle below the start or end of the selection.
     */
    fun updateHandlePosition(h: SelectionHandle) {
        val layout = textViewRef.get()!!.layout
        val offset = if (h.isStart) selection.start else selection.end
        // Horizontal position of the offset, and the bottom of its line, in layout coordinates.
        val x = layout.getPrimaryHorizontal(offset).toInt()
        val y = layout.getLineBottom(layout.getLineForOffset(offset))
        val controller = h.controller
        // Fills h.location with the view's window position; the coordinates below do not read it.
        controller.textViewRef.get()!!.getLocationInWindow(h.location)
        // The end handle is shifted left by its diameter, e.g. offset x 200, diameter 40, handleX
        // 10 gives 170 for the end handle and 210 for the start.
        val x2 = x - (if (!h.isStart) h.diameter else 0) + h.handleX
        val y2 = y + h.handleY

        h.popup.showAtLocation(controller.textViewRef.get(), 0, x2, y2)
    }

    /**
     * Clears the selection, removes its highlight span and resets the
     * selected color of the action popup.
     */
    fun clearSelection() {
        if (actionPopup != null) {
            actionPopup!!.textRange = null
            // Index -1 leaves no color chosen, and the adapter is told to redraw its items.
            actionPopup!!.adapter!!.selectedColorIndex = -1
            actionPopup!!.adapter!!.notifyDataSetChanged()
        }
        selection.text = null
        if (text != null && highlightSpan != null) {
            // Removed before nulling so the next setSelectionRange creates a new span rather than
            // moving a detached one.
            text!!.removeSpan(highlightSpan)
            highlightSpan = null
        }
    }

}
