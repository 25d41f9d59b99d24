/*
 * Decides touch handling from a kind fixed at construction.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFocusListener
                implements android.view.View.OnTouchListener
{
    private final int kind;

    public TouchFocusListener(int kind)
    {
        this.kind = kind;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (kind)
        {
        default:
            return true;

        // Kind 3 gives focus to the view if it lacks it, then returns false, so the view's own
        // touch handling still runs. Every other kind returns true and consumes the event.
        case 3: // '\003'
            if (!view.hasFocus())
                view.requestFocus();
             return false;

        case 2: // '\002'
            return true;

        case 1: // '\001'
            return true;

        case 0: // '\0'
            return true;
        }
    }
}
