/*
 * Holds the drag bounds and touch positions that TouchListener kind 0 reads and writes across a
 * gesture. attach installs that listener on the group, so dragging moves the group vertically and
 * releasing it past halfway runs onAction.
 */
package app.ui.touch;

import android.view.ViewGroup;

import app.audiobook.library.SortOptionSelectionListener;

public final class DragState {

    /**
     * -1 means not yet captured; the first move event replaces it with a real start position.
     */
    public float initialY = -1f;
    public float downX, downY, offsetY, maxY;
    public boolean canDragUp, canDragDown;
    public int snapTarget;
    public float scale = 1f;

    public final void attach(final ViewGroup group, final SortOptionSelectionListener onAction) {
        group.setOnTouchListener(new TouchListener(0, this, onAction));
    }
}
