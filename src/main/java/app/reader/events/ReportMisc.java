package app.reader.events;

import androidx.fragment.app.FragmentActivity;

import com.bellador.reader.ui.activity.ReaderActivity;

import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one activity. equals and hashCode delegate to it.
 */
public final class ReportMisc extends ApiErrorHandler {
    public final FragmentActivity readerActivity;

    /**
     * Takes the narrower ReaderActivity but stores it as FragmentActivity, which is all that
     * equals and hashCode need.
     */
    public ReportMisc(ReaderActivity readerActivity) {
        this.readerActivity = readerActivity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportMisc)) {
            return false;
        } else {
            ReportMisc that = (ReportMisc)other;
            return Intrinsics.areEqual(this.readerActivity, that.readerActivity);
        }
    }

    @Override
    public int hashCode() {
        // Requires readerActivity to be non-null.
        return this.readerActivity.hashCode();
    }

    @Override
    public String toString() {
        return "OnReportMisC(readerActivity=" + this.readerActivity + ")";
    }
}
