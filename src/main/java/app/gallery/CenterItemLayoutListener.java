/*
 * One-shot layout listener for retrying the centering of an item. On the first global layout it
 * unregisters itself, then posts an ActionRunnable to the list's message queue with the list, the
 * position, the layout manager and the value 7.
 */
package app.gallery;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch4.ActionRunnable;

public final class CenterItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public final int position;
    public final LinearLayoutManager layoutManager;

    public CenterItemLayoutListener(RecyclerView recyclerView, int position, LinearLayoutManager linearLayoutManager) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.layoutManager = linearLayoutManager;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        RecyclerView recyclerView = this.recyclerView;
        // Removing the listener first stops later layout passes from posting the action again.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Posting defers the action until the current layout pass has finished.
        recyclerView.post(new ActionRunnable(recyclerView, this.position, this.layoutManager, 7));
    }
}
