/*
 * Routes a debounced click on a book entry to one of five handlers on its item view, picked by an
 * index set once at construction; the listener keeps no other state.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddBookItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the book item view selected by {@code clickIndex}.
 */
public final class AddBookItemClick extends DebouncedClickListener {

    public final BelladorAddBookItemView itemView;
    /**
     * Indices 0 to 3 select image, book name, author name and thumbnail, while every other value,
     * such as 4 or -1, calls the username handler.
     */
    public final int clickIndex;

    public AddBookItemClick(BelladorAddBookItemView itemView, int clickIndex) {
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
                itemView.bookNameClicked();
                break;
            case 2:
                itemView.authorNameClicked();
                break;
            case 3:
                itemView.userThumbnailClicked();
                break;
             default: {
                 itemView.usernameClicked();
                 break;
             }
        }
    }
}
