package app.reader.events;

import com.bellador.reader.model.db.PageBookMark;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a page bookmark with a book model as one immutable value, with equals and hashCode derived
 * from both fields.
 */
public final class RemoveBookmark extends ApiErrorHandler {
    public final PageBookMark bookMark;
    public final ReaderBook bookModel;

    public RemoveBookmark(PageBookMark bookMark, ReaderBook bookModel) {
        this.bookMark = bookMark;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoveBookmark)) {
            return false;
        } else {
            RemoveBookmark that = (RemoveBookmark)other;
            // The bookmark's own equals decides the first half of the match, and the book model is
            // compared only when the bookmarks match.
            if (!Intrinsics.areEqual(this.bookMark, that.bookMark)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, bookmark hash 4 and model hash 9 give 4*31 + 9 = 133. Both fields must be
        // non-null.
        int result = this.bookMark.hashCode();
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnRemoveBookmark(bookMark=" + this.bookMark + ", bookModel=" + this.bookModel + ")";
    }
}
