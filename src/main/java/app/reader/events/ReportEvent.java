package app.reader.events;

import android.os.Bundle;

import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a name string with a Bundle of properties as one immutable value. Both fields take part in
 * equals and hashCode.
 */
public final class ReportEvent extends ApiErrorHandler {
    public final String eventName;
    public final Bundle props;

    /**
     * The parameter order is props then eventName, the reverse of the field order, so callers must
     * pass the Bundle first.
     */
    public ReportEvent(Bundle props, String eventName) {
        this.eventName = eventName;
        this.props = props;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportEvent)) {
            return false;
        } else {
            ReportEvent that = (ReportEvent)other;
            // The name is compared before the Bundle, and the Bundle's own equals decides the
            // second comparison.
            if (!Intrinsics.areEqual(this.eventName, that.eventName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.props, that.props);
            }
        }
    }

    @Override
    public int hashCode() {
        // eventName and props must both be non-null for this to run.
        int result = this.eventName.hashCode();
        return result * 31 + this.props.hashCode();
    }

    @Override
    public String toString() {
        return "OnReportEvent(eventName=" + this.eventName + ", props=" + this.props + ")";
    }
}
