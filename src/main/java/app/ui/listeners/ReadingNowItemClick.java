/*
 * Routes a debounced click on a reading-now entry to one of five handlers on its item view, chosen
 * by an index set once at construction.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorReadingNowItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the reading-now item view selected by {@code clickIndex}.
 */
public final class ReadingNowItemClick extends DebouncedClickListener {

    public final BelladorReadingNowItemView itemView;
    /**
     * Indices 0 to 3 select book image, book title, written-by and thumbnail; every other value,
     * such as 4 or -1, calls the username handler.
     */
    public final int clickIndex;

    public ReadingNowItemClick(BelladorReadingNowItemView itemView, int clickIndex) {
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
                itemView.bookTitleClicked();
                break;
            case 2:
                itemView.writtenByClicked();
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
