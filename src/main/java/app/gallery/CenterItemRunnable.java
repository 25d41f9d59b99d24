/*
 * Scrolls a RecyclerView so the item at position sits in the horizontal centre. It jumps to the
 * item, and if the item's view exists it sets an offset of half the list width minus half the item
 * width. If the view does not exist yet and smooth is false, it registers a
 * CenterItemLayoutListener to try again after layout; with smooth true nothing further happens.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterItemRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;
    public final LinearLayoutManager layoutManager;
    public final boolean smooth;

    public CenterItemRunnable(RecyclerView recyclerView, int position, LinearLayoutManager linearLayoutManager, boolean smooth) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.layoutManager = linearLayoutManager;
        this.smooth = smooth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int position = this.position;
        // The jump only takes effect on the next layout, so the lookup below can still find no
        // view.
        recyclerView.scrollToPosition(position);
        View view = linearLayoutManager.findViewByPosition(position);
        if (view != null) {
            int width = recyclerView.getWidth();
            int width2 = view.getWidth();
            // For a list 1080 px wide and an item 300 px wide, the offset is 540 − 150 = 390,
            // which puts the item's centre at 540.
            linearLayoutManager.scrollToPositionWithOffset(position, (width / 2) - (width2 / 2));
            return;
        }
        // the item is not laid out yet, try again after the next layout pass
        if (!this.smooth) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new CenterItemLayoutListener(recyclerView, position, linearLayoutManager));
        }
    }
}
