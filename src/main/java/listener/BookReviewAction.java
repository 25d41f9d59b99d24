/*
 * Debounced click handler that forwards a review row's clicks to BookReviewItemView, with the
 * action chosen by a code given alongside the view, so one class serves every clickable part of
 * the row.
 */
package listener;

import com.bellador.app.ui.custom_view.bellador.book.BookReviewItemView;

import ui.click.DebouncedClickListener;

public final class BookReviewAction extends DebouncedClickListener {

    public final BookReviewItemView reviewView;

    /**
     * Set once in the constructor and never changed, so a given listener always triggers the same
     * action.
     */
    public final int action;

    public BookReviewAction(BookReviewItemView bookReviewItemView, int i) {
        this.action = i;
        this.reviewView = bookReviewItemView;
    }

    @Override
    public final void onDebouncedClick() {
        int i = this.action;
        BookReviewItemView bookReviewItemView = this.reviewView;
        // Codes 0 to 5 map to user image, user name, share, comment, bellador and more. Any other
        // value is treated as a click on the whole view.
        switch (i) {
            case 0:
                bookReviewItemView.userImageClicked();
                return;
            case 1:
                bookReviewItemView.userNameClicked();
                return;
            case 2:
                bookReviewItemView.share();
                return;
            case 3:
                bookReviewItemView.comment();
                return;
            case 4:
                bookReviewItemView.bellador();
                return;
            case 5:
                bookReviewItemView.onMoreIcon();
                return;
            default:
                bookReviewItemView.viewClicked();
                return;
        }
    }
}
