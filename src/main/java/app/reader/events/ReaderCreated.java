package app.reader.events;

import com.bellador.reader.ui.activity.ReaderActivity;

import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one ReaderActivity. equals and hashCode both delegate to it.
 */
public final class ReaderCreated extends ApiErrorHandler {
    public final ReaderActivity readerActivity;

    public ReaderCreated(ReaderActivity readerActivity) {
        this.readerActivity = readerActivity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderCreated)) {
            return false;
        } else {
            ReaderCreated that = (ReaderCreated)other;
            // Two instances are equal when their activities are equal by the activity's own
            // equals.
            return Intrinsics.areEqual(this.readerActivity, that.readerActivity);
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on readerActivity directly, so the activity must be non-null.
        return this.readerActivity.hashCode();
    }

    @Override
    public String toString() {
        return "OnReaderCreated(readerActivity=" + this.readerActivity + ")";
    }
}
