/*
 * Bundles a page bookmark, a completion callback and a book model into one immutable value.
 * equals, hashCode and toString each walk the three fields in the same order: bookMark, then
 * onSynced, then bookModel.
 */
package app.reader.events;

import com.bellador.reader.model.db.PageBookMark;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import highlights.BookMarkSyncListener;
import kotlin.jvm.internal.Intrinsics;
import callbacks.CleanupTask;

public final class AddBookMark extends ApiErrorHandler {
    public final PageBookMark bookMark;
    /**
     * The field is typed CleanupTask but the constructor fills it from a BookMarkSyncListener, so
     * that listener type must be assignable to CleanupTask.
     */
    public final CleanupTask onSynced;
    public final ReaderBook bookModel;

    public AddBookMark(PageBookMark bookMark, BookMarkSyncListener onSynced, ReaderBook bookModel) {
        this.bookMark = bookMark;
        this.onSynced = onSynced;
        this.bookModel = bookModel;
    }

    /**
     * Each field is compared with Intrinsics.areEqual, which counts two nulls as equal and
     * otherwise calls equals. The first field that differs returns false without checking the
     * rest.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddBookMark)) {
            return false;
        } else {
            AddBookMark that = (AddBookMark)other;
            if (!Intrinsics.areEqual(this.bookMark, that.bookMark)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onSynced, that.onSynced)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on every field directly, so all three must be non-null before this runs.
        int result = this.bookMark.hashCode();
        result = (result * 31 + this.onSynced.hashCode()) * 31;
        return result + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnAddBookMarks(bookMark=" + this.bookMark + ", onSynced=" + this.onSynced + ", bookModel=" + this.bookModel + ")";
    }
}
