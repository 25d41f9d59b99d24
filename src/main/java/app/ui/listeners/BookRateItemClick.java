/*
 * Routes a debounced click on a book rating entry to one of five handlers on its item view, chosen
 * by an index set once at construction.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookRateItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the book rating item view selected by {@code clickIndex}.
 */
public final class BookRateItemClick extends DebouncedClickListener {

    public final BelladorBookRateItemView itemView;
    /**
     * Indices 0 to 3 select book image, title, subtitle and thumbnail; every other value,
     * negatives included, calls the username handler.
     */
    public final int clickIndex;

    public BookRateItemClick(BelladorBookRateItemView itemView, int clickIndex) {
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
                itemView.titleClicked();
                break;
            case 2:
                itemView.subTitleClicked();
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
