/*
 * Routes a debounced click on a reading progress entry to the book image, user thumbnail or
 * username handler of its item view, chosen by an index fixed at construction.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookProgressItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the reading progress item view selected by {@code clickIndex}.
 */
public final class BookProgressItemClick extends DebouncedClickListener {

    public final BelladorBookProgressItemView itemView;
    /**
     * Index 0 reaches the book image handler and 1 the thumbnail; any other value calls the
     * username handler.
     */
    public final int clickIndex;

    public BookProgressItemClick(BelladorBookProgressItemView itemView, int clickIndex) {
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
                itemView.userThumbnailClicked();
                break;
             default: {
                 itemView.usernameClicked();
                 break;
             }
        }
    }
}
