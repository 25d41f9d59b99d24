/*
 * Click handler that runs one of two BookFragment actions, chosen by an integer code fixed at
 * construction.
 */
package app.bookdetails;

import android.view.View;

import com.bellador.app.ui.fragments.book.BookFragment;

public final class BookActionClickListener implements View.OnClickListener {
    public final int action;
    public final BookFragment fragment;

    public BookActionClickListener(BookFragment bookFragment, int i) {
        this.action = i;
        this.fragment = bookFragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 adds a quote. Any other code adds a review, such as the 1 that the collector
        // passes for the empty-review prompt.
        int i = this.action;
        BookFragment bookFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = BookFragment.DEFAULT_VALUE;
                bookFragment.addQuote();
                return;
            default:
                int i3 = BookFragment.DEFAULT_VALUE;
                bookFragment.addReview();
                return;
        }
    }
}
