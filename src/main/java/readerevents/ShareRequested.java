/*
 * Describes one share request from the reader: the activity, the share action, the theme flag and
 * the book. All are set once in the constructor, and toString reports every field except the
 * activity.
 */
package readerevents;

import androidx.fragment.app.FragmentActivity;

import app.reader.ReaderBook;
import app.reader.model.ReaderAction;
import handlers.ApiErrorHandler;

/** The reader asks to share its book or a quote from it (NoQuote or Quote). */
public final class ShareRequested extends ApiErrorHandler {
    public final FragmentActivity readerActivity;
    public final ReaderAction quote;
    /**
     * Whether the reader was in dark mode when sharing was asked for.
     */
    public final boolean darkMode;
    public final ReaderBook bookModel;

    public ShareRequested(FragmentActivity readerActivity, ReaderAction quote, boolean darkMode, ReaderBook bookModel) {
        this.readerActivity = readerActivity;
        this.quote = quote;
        this.darkMode = darkMode;
        this.bookModel = bookModel;
    }

    @Override
    public String toString() {
        return "OnShareRequested(quote=" + quote + ", darkMode=" + darkMode + ", bookModel=" + bookModel + ")";
    }
}
