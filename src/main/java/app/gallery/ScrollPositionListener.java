/*
 * Reports the snapped item position of a RecyclerView to a callback each time it changes while
 * scrolling. lastPosition starts at -1 and holds the last reported value, so many scroll events on
 * the same item trigger only one callback.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.snap.SnapPositionCallback;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public final kotlin.jvm.functions.Function1 callback;
    public int lastPosition;

    public ScrollPositionListener(PagerSnapHelper snapHelper, SnapPositionCallback callback) {
        this.snapHelper = snapHelper;
        this.callback = callback;
        this.lastPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {
        View view = this.snapHelper.findSnapView(recyclerView.getLayoutManager());
        Integer position = view != null ? Integer.valueOf(recyclerView.getChildAdapterPosition(view)) : null;
        // No snap view, or a view with no adapter position (-1), is ignored and does not change
        // lastPosition.
        if (position == null || position.intValue() == -1 || position.intValue() == this.lastPosition) {
            return;
        }
        // Updated before the callback, so a scroll the callback starts sees the new value and does
        // not report it twice.
        this.lastPosition = position.intValue();
        this.callback.invoke(position);
    }
}
