/*
 * Debounced click handler that maps an integer code, fixed at construction, to one BookFragment
 * action, so a single class serves many of the page's buttons.
 */
package app.bookdetails;

import com.bellador.app.ui.fragments.book.BookFragment;

import ui.click.DebouncedClickListener;

public final class BookMenuAction extends DebouncedClickListener {
    public final int action;
    public final BookFragment fragment;

    public BookMenuAction(BookFragment fragment, int i) {
        action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick() {
        int i = action;
        BookFragment fragment = this.fragment;
        // Codes 0 to 6 add to readings, add a review, add a quote, add a rating, share, open the
        // about view and show more reviews. Code 7, or any other value, shows more quotes, so an
        // unknown code still runs an action.
        switch (i) {
            case 0:
                fragment.addToMyReadings();
                return;
            case 1:
                fragment.addReview();
                return;
            case 2:
                fragment.addQuote();
                return;
            case 3:
                fragment.addRate();
                return;
            case 4:
                fragment.shareBook();
                return;
            case 5:
                fragment.aboutBook();
                return;
            case 6:
                fragment.showMoreReviews();
                return;
            default:
                fragment.showMoreQuotes();
                return;
        }
    }
}
