package app.ui.common;

import android.view.View;
import android.widget.Button;

import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;

import app.profile.pagination.ClickActionListener;

/**
 * Wires a book row's read button and free tag. A tap opens the book (ClickActionListener's
 * default kind) and then refreshes the row through updateState. The book must have edition info.
 */
public final class DownloadButtonBinder {
    /** Any kind outside ClickActionListener's numbered cases reaches its DownloadButtonBinder branch. */
    private static final int OPEN_BOOK_KIND = 29;

    public final Button readBook;
    public final View freeTag;
    public final SuggestedBooksToQuoteResponse.Book book;

    public DownloadButtonBinder(Button readBook, View freeTag, SuggestedBooksToQuoteResponse.Book book) {
        this.readBook = readBook;
        this.freeTag = freeTag;
        this.book = book;
        readBook.setOnClickListener(new ClickActionListener(OPEN_BOOK_KIND, this, book));
        updateState();
    }

    /** Shows the free tag only for free books. */
    public final void updateState() {
        boolean isFree = this.book.getEditionInfo() != null && this.book.toDownloadableBook().isFree();
        this.freeTag.setVisibility(isFree ? View.VISIBLE : View.GONE);
    }
}
