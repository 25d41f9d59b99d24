/*
 * Holds one of two kinds of status payload. Each constructor sets exactly one field and leaves the
 * other null. equals and hashCode use both fields.
 */
package app.reader.events;

import analytics.ErrorMessage;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class BookStatus extends ApiErrorHandler {
    public final ErrorMessage bookReporting;

    /** The load report of a book (ChaptersLoadedHandler); null for the session figures. */
    public final messages.BookStatus report;

    /**
     * Leaves report null, so an instance built here matches only another instance whose report is
     * also null.
     */
    public BookStatus(ErrorMessage bookReporting) {
        this.bookReporting = bookReporting;
        this.report = null;
    }

    /**
     * Leaves bookReporting null, so this form and the ErrorMessage form can only be equal when
     * both were given null.
     */
    public BookStatus(messages.BookStatus report) {
        this.bookReporting = null;
        this.report = report;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookStatus)) {
            return false;
        } else {
            BookStatus that = (BookStatus)other;
            // The null-safe comparison on both fields is what lets the unset side of each
            // constructor compare cleanly.
            return Intrinsics.areEqual(this.bookReporting, that.bookReporting) && Intrinsics.areEqual(this.report, that.report);
        }
    }

    @Override
    public int hashCode() {
        // Either field may be null.
        return java.util.Objects.hash(this.bookReporting, this.report);
    }

    @Override
    public String toString() {
        return "OnBookStatus(bookReporting=" + this.bookReporting + ")";
    }
}
