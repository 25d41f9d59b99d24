/*
 * Routes a debounced click on a book review entry to one of four handlers on its item view, chosen
 * by an index fixed at construction.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookReviewItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the book review item view selected by {@code clickIndex}.
 */
public final class BookReviewItemClick extends DebouncedClickListener {

    public final BelladorBookReviewItemView itemView;
    /**
     * Indices 0 to 2 select book image, open review and thumbnail; any other value, such as 3 or
     * -1, calls the username handler.
     */
    public final int clickIndex;

    public BookReviewItemClick(BelladorBookReviewItemView itemView, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick() {
        switch (clickIndex) {
            case 0:
                itemView.bookImageClicked();
                break;
            case 1:
                itemView.openReview();
                break;
            case 2:
                itemView.userThumbnailClicked();
                break;
             default: {
                 itemView.usernameClicked();
                 break;
             }
        }
    }
}
