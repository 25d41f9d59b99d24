package com.bellador.reader.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The reader's seek bars (page position, bookmark dots, text size): one step per page, so a dot
 * (a page) lies dotSpacing pixels from the next along the track.
 */
public class DottedSeekBar extends AppCompatSeekBar {

    public DottedSeekBar(Context context) {
        super(context);
    }

    public DottedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DottedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The number of positions on the bar: one per page. */
    public int getDotCount() {
        return getMax() + 1;
    }

    /** Pixels between two neighbouring positions along the track (0 before layout). */
    public int getDotSpacing() {
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        return track <= 0 ? 0 : track / Math.max(1, getMax());
    }

    /** Draws the bar again after its pages changed. */
    public void refresh() {
        invalidate();
    }
}
