/*
 * Routes a debounced click on a reviewed-book entry to one of five handlers on its item view,
 * chosen by an index fixed at construction.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookGotReviewItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the reviewed-book item view selected by {@code clickIndex}.
 */
public final class BookGotReviewItemClick extends DebouncedClickListener {

    public final BelladorBookGotReviewItemView itemView;
    /**
     * Indices 0 to 3 select thumbnail, username, title and opening the review; any other value,
     * such as 4 or -1, falls to the comments handler.
     */
    public final int clickIndex;

    public BookGotReviewItemClick(BelladorBookGotReviewItemView itemView, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick() {
        switch (clickIndex) {
            case 0:
                itemView.userThumbnailClicked();
                break;
            case 1:
                itemView.usernameClicked();
                break;
            case 2:
                itemView.titleClicked();
                break;
            case 3:
                itemView.openReview();
                break;
             default: {
                 itemView.commentsClicked();
                 break;
             }
        }
    }
}
