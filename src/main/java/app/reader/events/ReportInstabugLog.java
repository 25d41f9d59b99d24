package app.reader.events;

import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single log string and derives equals and hashCode from that string's value.
 */
public final class ReportInstabugLog extends ApiErrorHandler {
    public final String log;

    public ReportInstabugLog(String log) {
        this.log = log;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportInstabugLog)) {
            return false;
        } else {
            ReportInstabugLog that = (ReportInstabugLog)other;
            // Compares by string content, so two instances holding equal text are equal.
            return Intrinsics.areEqual(this.log, that.log);
        }
    }

    @Override
    public int hashCode() {
        // Uses String.hashCode, so log must be non-null.
        return this.log.hashCode();
    }

    @Override
    public String toString() {
        return "ReportInstabugLog(log=" + this.log + ")";
    }
}
