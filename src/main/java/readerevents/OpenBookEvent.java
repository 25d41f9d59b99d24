package readerevents;

import androidx.fragment.app.FragmentActivity;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;

/**
 * The reader asks to open a downloaded book: the calling activity closes and the stored book
 * (localBookJson, a LocalBook as JSON) opens in its place.
 */
public final class OpenBookEvent extends ApiErrorHandler {
    public final FragmentActivity readerActivity;
    public final ReaderBook bookModel;
    public final String localBookJson;
    public final boolean shouldOpen;

    public OpenBookEvent(FragmentActivity readerActivity, ReaderBook bookModel, String localBookJson, boolean shouldOpen) {
        this.readerActivity = readerActivity;
        this.bookModel = bookModel;
        this.localBookJson = localBookJson;
        this.shouldOpen = shouldOpen;
    }

    @Override
    public String toString() {
        return "OnOpenBookEvent(readerActivity=" + readerActivity + ", bookModel=" + bookModel + ", shouldOpen=" + shouldOpen + ")";
    }
}
