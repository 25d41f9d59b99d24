package app.reader.events;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.ErrorMessage;
import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles an ErrorMessage, a raw HashMap, a raw ArrayList and a book model into one value. The
 * constructor stores the caller's collection references without copying them. Because HashMap and
 * ArrayList compare and hash by content, equals and hashCode follow whatever those collections
 * hold at the moment they are called.
 */
public final class ReportReadingSession extends ApiErrorHandler {
    public final ErrorMessage bookAnalytics;
    /**
     * This is a shared reference, so changes the caller makes to the map later show up here and
     * change this object's hashCode.
     */
    public final HashMap pagesRead;
    public final ArrayList userJumps;
    public final ReaderBook bookModel;

    public ReportReadingSession(ErrorMessage bookAnalytics, HashMap pagesRead, ArrayList userJumps, ReaderBook bookModel) {
        this.bookAnalytics = bookAnalytics;
        this.pagesRead = pagesRead;
        this.userJumps = userJumps;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportReadingSession)) {
            return false;
        } else {
            ReportReadingSession that = (ReportReadingSession)other;
            if (!Intrinsics.areEqual(this.bookAnalytics, that.bookAnalytics)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pagesRead, that.pagesRead)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userJumps, that.userJumps)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds as ((a*31 + p)*31 + u)*31 + b, for example 1, 1, 1, 1 → 32, 993, 30784. Every
        // field must be non-null.
        int result = this.bookAnalytics.hashCode();
        result = (result * 31 + this.pagesRead.hashCode()) * 31 + this.userJumps.hashCode();
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnReportReadingSession(bookAnalytics=" + this.bookAnalytics + ", pagesRead=" + this.pagesRead + ", userJumps=" + this.userJumps + ", bookModel=" + this.bookModel + ")";
    }
}
