/*
 * Scroll listener for the reader's page list, with behaviour chosen by kind. Kind 0 hides the
 * controls when a drag starts. Kind 1 clears the view model's isDisabled flag when scrolling stops
 * and removes itself. Any other kind reports the current page when scrolling stops. Only kind 2
 * also reacts in onScrolled.
 */
package reader;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.layout.ReaderResource;

import com.bellador.reader.ui.activity.ReaderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ReaderActivity activity;

    public ReaderScrollListener(ReaderActivity readerActivity, int kind) {
        this.kind = kind;
        this.activity = readerActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int kind = this.kind;
        ReaderActivity readerActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Hides the controls only when the view model is locked and hideControlsOnScroll
                // is on.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && readerActivity.getViewModel().isLocked && ReaderResource.settings.hideControlsOnScroll) {
                    readerActivity.hideControls();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Removing itself makes this listener one-shot: after the first idle state it
                    // sees no further scrolls.
                    recyclerView.removeOnScrollListener(this);
                    readerActivity.getViewModel().isDisabled = false;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    xy.c_2.a.c("OnPageSelected idle");
                    readerActivity.onPageChanged(readerActivity.getCurrentPageIndex());
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int kind = this.kind;
        switch (kind) {
            case 2:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ReaderActivity readerActivity = this.activity;
                // Runs on every scroll step, so onPageChanged can fire many times in one gesture
                // and once more at idle.
                readerActivity.onPageChanged(readerActivity.getCurrentPageIndex());
                break;
            default:
                break;
        }
    }
}
