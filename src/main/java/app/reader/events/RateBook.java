package app.reader.events;

import androidx.fragment.app.FragmentActivity;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an activity with a book model as one immutable value, with equals, hashCode and toString
 * built from both fields.
 */
public final class RateBook extends ApiErrorHandler {
    public final FragmentActivity readerActivity;
    public final ReaderBook bookModel;

    public RateBook(FragmentActivity readerActivity, ReaderBook bookModel) {
        this.readerActivity = readerActivity;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RateBook)) {
            return false;
        } else {
            RateBook that = (RateBook)other;
            // The activity is checked first, then the book model, and both use the null-safe
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.readerActivity, that.readerActivity)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, activity hash 2 and model hash 3 give 2*31 + 3 = 65. Neither field may be
        // null here.
        int result = this.readerActivity.hashCode();
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnRateBook(readerActivity=" + this.readerActivity + ", bookModel=" + this.bookModel + ")";
    }
}
