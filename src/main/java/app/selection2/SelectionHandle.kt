/*
 * Draws one selection handle inside its own PopupWindow and moves one end of the controller's
 * selection as the user drags it. A press records where the finger sits relative to the popup.
 * Each move maps the finger to a text offset through the TextView's Layout and sets the range,
 * with the other end held fixed. Release or cancel shows the controller's action popup at the
 * final range. The location array is shared state: getLocationInWindow fills it before handleX and
 * handleY read it, so updatePopup refreshes it first.
 */
package app.selection2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.reader.selection.SelectionInfo

class SelectionHandle(
    private val state: SelectionController, ctx: Context, isStart: Boolean
) : View(ctx) {
    private val paint: Paint
    private val r: Int
    private val d: Int
    private val size: Int
    /**
     * Horizontal margin on each side of the drawn circle; onDraw shifts the drawing right by it
     * and handleX subtracts it, so the two cancel out.
     */
    private val inset = 25
    /**
     * Window coordinates of the TextView, written by getLocationInWindow in onTouchEvent and
     * updatePopup.
     */
    val location = IntArray(2)
    val popup: PopupWindow
    /**
     * touchDx and touchDy are set on ACTION_DOWN and read on every ACTION_MOVE, so a move without
     * a preceding down uses zeros.
     */
    private var touchDx = 0
    private var touchDy = 0
    private var selStart = 0
    private var selEnd = 0
    /**
     * True when this handle drags the selection start, false for the end; this choice decides both
     * the drawn shape and which offset stays fixed.
     */
    var isStart: Boolean

    /** The controller whose selection this handle moves. */
    val controller: SelectionController
        get() = state

    /** The handle circle's diameter. */
    val diameter: Int
        get() = d

    /**
     * Window x of the text area's left edge minus inset; adding a Layout horizontal position puts
     * the circle's left edge at that character.
     */
    val handleX: Int
        get() = location[0] - inset + state.textViewRef.get()!!.paddingLeft
    val handleY: Int
        get() = location[1] + state.textViewRef.get()!!.paddingTop

    override fun onDraw(canvas: Canvas) {
        // With r = 20 the circle is centred at (45, 20). The square fills its top-right quarter
        // for the end handle or its top-left quarter for the start handle, leaving a pointed
        // corner at the top.
        canvas.drawCircle((r + inset).toFloat(), r.toFloat(), r.toFloat(), paint)
        if (!isStart) {
            canvas.drawRect(
                (r + inset).toFloat(),
                0f,
                (2 * r + inset).toFloat(),
                r.toFloat(),
                paint
            )
        } else {
            canvas.drawRect(inset.toFloat(), 0f, (inset + r).toFloat(), r.toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Range at the moment the drag begins.
                val selection: SelectionInfo = state.selection
                selStart = selection.start
                selEnd = selection.end
                val x = event.x.toInt() - state.textViewRef.get()!!.compoundPaddingLeft
                // Touch position inside the handle plus half the popup size; each MOVE adds this
                // to the raw finger position.
                touchDx = x + popup.width / 2
                val y = event.y.toInt() - state.textViewRef.get()!!.compoundPaddingTop
                touchDy = y + popup.height / 2
            }
            MotionEvent.ACTION_MOVE -> {
                // Hides the action popup while dragging; actionPopup must already be set or this
                // throws.
                state.actionPopup!!.popup.dismiss()
                val x: Int =
                    event.rawX.toInt() - state.textViewRef.get()!!.compoundPaddingLeft
                val y = event.rawY.toInt() - state.textViewRef.get()!!.compoundPaddingTop
                val adjustedX =
                    x + touchDx - d
                var adjustedY =
                    y + touchDy - size
                val tv: TextView = state.textViewRef.get()!!
                tv.getLocationInWindow(location)
                // The end this handle does not move, held fixed while the other end follows the
                // finger.
                val laterOffset =
                    if (isStart) state.selection.end else state.selection.start
                // Makes adjustedY relative to the TextView's top in the window, the space Layout
                // line positions use.
                adjustedY -= location[1]
                // Layout hit-testing runs on the main thread. The selection is written only in the Main block.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    val view = state.textViewRef.get()!!
                    val touchY = adjustedY
                    val layout = view.layout
                    var newOffset: Int
                    if (layout == null) {
                        // No layout yet: -1 leaves the selection unchanged.
                        newOffset = -1
                    } else {
                        var line = layout.getLineForVertical(touchY)
                        var anchor = laterOffset
                        // The anchor is the first offset of its line
                        val anchorStartsLine = anchor > 0 &&
                            layout.getLineForOffset(anchor) == layout.getLineForOffset(anchor - 1) + 1
                        // When the fixed end begins a wrapped line, compare the touch with the
                        // midpoint between the previous character and the line's right edge. For
                        // example, prevX 300 and lineRight 500 give 400, so adjustedX 420 moves
                        // the anchor back one.
                        if (anchorStartsLine) {
                            val prevX = layout.getPrimaryHorizontal(anchor - 1).toInt()
                            val lineRight = layout.getLineRight(line).toInt()
                            if (adjustedX > lineRight - (lineRight - prevX) / 2) {
                                anchor--
                            }
                        }
                        val anchorLine = layout.getLineForOffset(anchor)
                        val lineTop = layout.getLineTop(anchorLine)
                        val lineBottom = layout.getLineBottom(anchorLine)
                        // For example, lineTop 100 and lineBottom 140 give halfLine 20. A touch at
                        // y 155 hits the next line, but 155 - 140 = 15 < 20, so the anchor's line
                        // is used.
                        val halfLine = (lineBottom - lineTop) / 2
                        // Stay on the anchor's line while the touch is less than half a line away from it
                        if (line == anchorLine + 1 && touchY - lineBottom < halfLine ||
                            line == anchorLine - 1 && lineTop - touchY < halfLine
                        ) {
                            line = anchorLine
                        }
                        val offsetForHorizontal = layout.getOffsetForHorizontal(line, adjustedX.toFloat())
                        // The result stays offsetForHorizontal unless the following offset starts
                        // the next line and the touch lies right of the midpoint between the
                        // character and the line's right edge; then it moves one past. Offsets at
                        // or beyond text.length - 1 are used as found.
                        if (offsetForHorizontal < view.text.length - 1) {
                            newOffset = offsetForHorizontal + 1
                            if (newOffset > 0 &&
                                layout.getLineForOffset(newOffset) == layout.getLineForOffset(offsetForHorizontal) + 1
                            ) {
                                val charX = layout.getPrimaryHorizontal(offsetForHorizontal).toInt()
                                val lineRight = layout.getLineRight(line).toInt()
                                // For example, charX 380 and lineRight 460 give a midpoint of 420;
                                // at adjustedX 430 the offset past the character is kept.
                                if (adjustedX <= lineRight - (lineRight - charX) / 2) {
                                    newOffset = offsetForHorizontal
                                }
                            } else {
                                newOffset = offsetForHorizontal
                            }
                        } else {
                            newOffset = offsetForHorizontal
                        }
                    }
                    val offset = newOffset
                    GlobalScope.launch(Dispatchers.Main.immediate) {
                        if (offset != -1) {
                            // min/max keep start ≤ end even when a handle is dragged past the
                            // other; the highlight and the selected text follow the new range.
                            state.setSelectionRange(minOf(offset, laterOffset), maxOf(offset, laterOffset))
                            // Moves this handle's popup to the new edge of the range.
                            updatePopup(this@SelectionHandle)
                        }
                    }
                }
            }
            // On release or cancel, the action popup returns at the range the drag produced.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> state.actionPopup!!.showAt(
                state.selection.start,
                state.selection.end
            )
        }
        // Consuming every event, including ACTION_DOWN, keeps the MOVE and UP events of the
        // gesture coming to this view.
        return true
    }

    companion object {
        /**
         * Positions a handle's popup at its selection edge, just below that offset's line.
         */
        fun updatePopup(handle: SelectionHandle) {
            val state = handle.state
            state.textViewRef.get()?.getLocationInWindow(handle.location)
            // Does nothing when the TextView is gone or not yet laid out.
            val layout = state.textViewRef.get()?.layout ?: return
            val p = handle.popup
            val selection = state.selection
            if (handle.isStart) {
                val x = layout.getPrimaryHorizontal(selection.start).toInt() + handle.handleX
                val y = layout.getLineBottom(layout.getLineForOffset(selection.start)) + handle.handleY
                // -1 for width and height keeps the popup's current size.
                p.update(x, y, -1, -1)
            } else {
                // The end handle is shifted left by its diameter so the circle's right edge, where
                // its corner is drawn, meets the end offset.
                val x =
                    layout.getPrimaryHorizontal(selection.end).toInt() - handle.d + handle.handleX
                val y = layout.getLineBottom(layout.getLineForOffset(selection.end)) + handle.handleY
                p.update(x, y, -1, -1)
            }
        }
    }

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = state.handleHeight
        // The circle's radius is half the controller's handlePadding; size equals the diameter.
        r = state.handlePadding / 2
        d = r * 2
        size = d
        this.isStart = isStart
        popup = PopupWindow(this)
        // Lets the handle popup extend past the screen edges.
        popup.isClippingEnabled = false
        // 50 equals twice inset, leaving room for the margin on both sides of the circle.
        popup.width = 50 + size
        popup.height = 12 + size
        invalidate()
    }
}
