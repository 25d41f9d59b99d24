/*
 * Pairs a PageListListener callback with a book model as one immutable value. Both fields take
 * part in equals and hashCode.
 */
package app.reader.events;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import reader.PageListListener;

public final class LoadBookEvents extends ApiErrorHandler {
    public final PageListListener onBookEventsLoaded;
    public final ReaderBook bookModel;

    public LoadBookEvents(PageListListener onBookEventsLoaded, ReaderBook bookModel) {
        this.onBookEventsLoaded = onBookEventsLoaded;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadBookEvents)) {
            return false;
        } else {
            LoadBookEvents that = (LoadBookEvents)other;
            // The listener is compared with its own equals, so two instances for the same book
            // differ unless their listener objects compare equal.
            if (!Intrinsics.areEqual(this.onBookEventsLoaded, that.onBookEventsLoaded)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, listener hash 5 and model hash 7 give 5*31 + 7 = 162. Both fields must be
        // non-null here.
        int result = this.onBookEventsLoaded.hashCode();
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "LoadBookEvents(onBookEventsLoaded=" + this.onBookEventsLoaded + ", bookModel=" + this.bookModel + ")";
    }
}
