package readerevents;

import androidx.fragment.app.FragmentActivity;

import app.reader.ReaderBook;
import app.reader.settings2.ReaderBlock;
import handlers.ApiErrorHandler;
import reader.PageListListener;

/**
 * A subscribe banner or block in the reader was tapped: the application opens the subscribe
 * screen for the block's source and keeps the listener that hears back from it.
 */
public final class BannerEvent extends ApiErrorHandler {
    public final FragmentActivity readerActivity;
    public final PageListListener listener;
    public final ReaderBlock blockType;
    public final ReaderBook bookModel;

    public BannerEvent(FragmentActivity readerActivity, PageListListener listener, ReaderBlock blockType, ReaderBook bookModel) {
        this.readerActivity = readerActivity;
        this.listener = listener;
        this.blockType = blockType;
        this.bookModel = bookModel;
    }

    @Override
    public String toString() {
        return "OnBannerEvent(readerActivity=" + readerActivity + ", blockType=" + blockType + ", bookModel=" + bookModel + ")";
    }
}
