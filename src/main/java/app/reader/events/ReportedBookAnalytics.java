package app.reader.events;

import analytics.ErrorMessage;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single ErrorMessage and delegates equals and hashCode to it.
 */
public final class ReportedBookAnalytics extends ApiErrorHandler {
    public final ErrorMessage bookAnalytics;

    public ReportedBookAnalytics(ErrorMessage bookAnalytics) {
        this.bookAnalytics = bookAnalytics;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportedBookAnalytics)) {
            return false;
        } else {
            ReportedBookAnalytics that = (ReportedBookAnalytics)other;
            // Null-safe comparison, so two instances holding null are equal.
            return Intrinsics.areEqual(this.bookAnalytics, that.bookAnalytics);
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, this requires bookAnalytics to be non-null.
        return this.bookAnalytics.hashCode();
    }

    @Override
    public String toString() {
        return "OnReportedBookAnalytics(bookAnalytics=" + this.bookAnalytics + ")";
    }
}
