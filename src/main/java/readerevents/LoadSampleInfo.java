package readerevents;

import androidx.fragment.app.FragmentActivity;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;

/** The reader asks for the sample information of its book; the activity gets the answer. */
public final class LoadSampleInfo extends ApiErrorHandler {
    public final FragmentActivity readerActivity;
    public final ReaderBook bookModel;

    public LoadSampleInfo(FragmentActivity readerActivity, ReaderBook bookModel) {
        this.readerActivity = readerActivity;
        this.bookModel = bookModel;
    }

    @Override
    public String toString() {
        return "OnLoadSampleInfo(readerActivity=" + readerActivity + ", bookModel=" + bookModel + ")";
    }
}
