/*
 * Debounced click handler that dispatches to one of seven BookQuoteLayoutView actions, chosen by a
 * code fixed when the listener is created.
 */
package listener;

import com.bellador.app.ui.custom_view.bellador.book.BookQuoteLayoutView;

import ui.click.DebouncedClickListener;

public final class BookQuoteAction extends DebouncedClickListener {

    public final BookQuoteLayoutView quoteView;

    /**
     * 0 to 5 select the user image, user name, book name, like, share and the more icon; every
     * other value becomes a plain click on the view.
     */
    public final int action;

    public BookQuoteAction(BookQuoteLayoutView bookQuoteLayoutView, int i) {
        this.action = i;
        this.quoteView = bookQuoteLayoutView;
    }

    @Override
    public final void onDebouncedClick() {
        int i = this.action;
        BookQuoteLayoutView bookQuoteLayoutView = this.quoteView;
        switch (i) {
            case 0:
                bookQuoteLayoutView.userImageClicked();
                return;
            case 1:
                bookQuoteLayoutView.userNameClicked();
                return;
            case 2:
                bookQuoteLayoutView.bookNameClicked();
                return;
            case 3:
                bookQuoteLayoutView.like();
                return;
            case 4:
                bookQuoteLayoutView.share();
                return;
            case 5:
                bookQuoteLayoutView.onMoreIcon();
                return;
            default:
                bookQuoteLayoutView.viewClicked();
                return;
        }
    }
}
