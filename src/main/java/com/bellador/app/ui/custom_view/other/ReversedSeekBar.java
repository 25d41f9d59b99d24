package com.bellador.app.ui.custom_view.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that is drawn mirrored horizontally, with touch positions mirrored to match.
 * Seeking can be turned off with {@link #setSeekEnabled(boolean)}.
 */
public class ReversedSeekBar extends AppCompatSeekBar {
    /**
     * When false, touches are not consumed and go to the parent. Drawing stays mirrored either
     * way.
     */
    public boolean seekEnabled = true;
    public ReversedSeekBar(Context context) {
        super(context);
    }

    public ReversedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReversedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(final Canvas c) {
        //  Flip the canvas horizontally around its center before drawing.
        c.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(c);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        //  Flip the touch event on the horizontal plane before passing it to the SeekBar code
        if (seekEnabled) {
            // Mirrors x about the width, so with width 300 an x of 40 becomes 260. The caller's
            // event object is changed too.
            event.setLocation(getWidth() - event.getX(), event.getY());
            return super.onTouchEvent(event);
        }
        // Not consuming the down event means the rest of the gesture is not delivered to this
        // view.
        return false;
    }

    /**
     * Set enabled or disabled the seeking.
     *
     * True to enabled the seek, false otherwise.
     */
    public void setSeekEnabled(boolean seekEnabled) {
        this.seekEnabled = seekEnabled;
    }
}
