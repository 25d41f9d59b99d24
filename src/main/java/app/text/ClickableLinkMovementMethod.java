/*
 * Handles touches on ClickableSpan links inside a TextView. A press selects the touched span and a
 * release runs its onClick. Touches outside any link are cleared of selection and passed to Touch.
 * On a link hit, a TextViewFixTouchConsume widget is also marked through setLinkHit.
 */
package app.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bellador.app.ui.fragments.grouped_events.TextViewFixTouchConsume;

import runtime.Intrinsics;

public final class ClickableLinkMovementMethod extends LinkMovementMethod {

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        Intrinsics.i(widget, "widget");
        Intrinsics.i(buffer, "buffer");
        Intrinsics.i(event, "event");

        int action = event.getAction();
        // Only down and up are tested against spans; moves and other actions go straight to Touch
        // and return its result.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return Touch.onTouchEvent(widget, buffer, event);
        }

        // Touch coordinates are shifted by padding and scroll into layout space, so the offset
        // stays correct when the text is padded or scrolled.
        int x = ((int) event.getX()) - widget.getTotalPaddingLeft();
        int y = ((int) event.getY()) - widget.getTotalPaddingTop();
        int scrolledX = x + widget.getScrollX();
        int scrolledY = y + widget.getScrollY();

        Layout layout = widget.getLayout();
        Intrinsics.h(layout, "widget.layout");

        int line = layout.getLineForVertical(scrolledY);
        int off = layout.getOffsetForHorizontal(line, scrolledX);

        // The zero-width range at off returns the clickable spans covering that character, and
        // only the first one is used.
        ClickableSpan[] clickables = buffer.getSpans(off, off, ClickableSpan.class);

        boolean touchWasHandled = false;

        if (clickables.length != 0) {

            if (action == 0) {
                Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(clickables[0]),
                        buffer.getSpanEnd(clickables[0])
                );
            } else if (action == 1) {
                clickables[0].onClick(widget);
            }

            if (widget instanceof TextViewFixTouchConsume) {
                ((TextViewFixTouchConsume) widget).setLinkHit(true);
            }

            touchWasHandled = true;

        } else {
            // A touch that misses a link clears any selection left by an earlier press, and
            // returning false reports the touch as not handled.
            Selection.removeSelection(buffer);
            Touch.onTouchEvent(widget, buffer, event);
            touchWasHandled = false;
        }

        return touchWasHandled;
    }
}
