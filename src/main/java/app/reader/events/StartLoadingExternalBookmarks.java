package app.reader.events;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import app.reader.layout.PageCallbacks;

/**
 * Pairs a PageCallbacks callback with a book model as one immutable value. The callback takes part
 * in equality and hashing, so the identity or equals of the callback object matters as much as the
 * book. Two instances for the same book with different callback objects are unequal unless
 * PageCallbacks defines value equality.
 */
public final class StartLoadingExternalBookmarks extends ApiErrorHandler {
    public final PageCallbacks onExternalBookmarksLoaded;
    public final ReaderBook bookModel;

    public StartLoadingExternalBookmarks(PageCallbacks onExternalBookmarksLoaded, ReaderBook bookModel) {
        this.onExternalBookmarksLoaded = onExternalBookmarksLoaded;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StartLoadingExternalBookmarks)) {
            return false;
        } else {
            StartLoadingExternalBookmarks that = (StartLoadingExternalBookmarks)other;
            // The callback is compared first, and the model is checked only when the callbacks
            // match.
            if (!Intrinsics.areEqual(this.onExternalBookmarksLoaded, that.onExternalBookmarksLoaded)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, callback hash 3 and model hash 4 give 3*31 + 4 = 97. Both fields must be
        // non-null.
        int result = this.onExternalBookmarksLoaded.hashCode();
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "StartLoadingExternalBookmarks(onExternalBookmarksLoaded=" + this.onExternalBookmarksLoaded + ", bookModel=" + this.bookModel + ")";
    }
}
