/*
 * Carries an activity, a book model, a string value and an automatic-open flag as one immutable
 * value. equals, hashCode and toString all use the four fields in the same order.
 */
package app.reader.events;

import androidx.fragment.app.FragmentActivity;

import com.bellador.reader.ui.activity.ReaderActivity;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadFullBook extends ApiErrorHandler {
    /**
     * Stored as FragmentActivity while the constructor takes ReaderActivity, so callers must pass
     * that narrower type even though readers of the field see the wider one.
     */
    public final FragmentActivity readerActivity;
    public final ReaderBook bookModel;
    public final String dbBook;
    public final boolean isAutomaticOpen;

    public DownloadFullBook(ReaderActivity readerActivity, ReaderBook bookModel, String dbBook, boolean isAutomaticOpen) {
        this.readerActivity = readerActivity;
        this.bookModel = bookModel;
        this.dbBook = dbBook;
        this.isAutomaticOpen = isAutomaticOpen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadFullBook)) {
            return false;
        } else {
            DownloadFullBook that = (DownloadFullBook)other;
            // The three object fields are compared null-safely in order, and the boolean is
            // compared last with ==.
            if (!Intrinsics.areEqual(this.readerActivity, that.readerActivity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookModel, that.bookModel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dbBook, that.dbBook)) {
                return false;
            } else {
                return this.isAutomaticOpen == that.isAutomaticOpen;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds as ((a*31 + b)*31 + c)*31 + flag. For example, field hashes 1, 2 and 3 with the
        // flag true give 33, then 1023, 1026, 31806 and finally 31807.
        int result = this.readerActivity.hashCode();
        result = (result * 31 + this.bookModel.hashCode()) * 31;
        result = (result + this.dbBook.hashCode()) * 31;
        // Maps the flag to 1 or 0, so that instances differing only in the flag get hashes one
        // apart.
        int automaticOpen = this.isAutomaticOpen ? 1 : 0;

        return result + automaticOpen;
    }

    @Override
    public String toString() {
        return "OnDownloadFullBook(readerActivity=" + this.readerActivity + ", bookModel=" + this.bookModel + ", dbBook=" + this.dbBook + ", isAutomaticOpen=" + this.isAutomaticOpen + ")";
    }
}
