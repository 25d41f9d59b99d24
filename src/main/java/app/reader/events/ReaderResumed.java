package app.reader.events;

import androidx.fragment.app.FragmentActivity;

import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one FragmentActivity, and equality and hashing come from that activity alone.
 */
public final class ReaderResumed extends ApiErrorHandler {
    public final FragmentActivity readerActivity;

    public ReaderResumed(FragmentActivity readerActivity) {
        this.readerActivity = readerActivity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderResumed)) {
            return false;
        } else {
            ReaderResumed that = (ReaderResumed)other;
            // Uses null-safe equality, although hashCode below does not accept a null activity.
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
        return "OnReaderResumed(readerActivity=" + this.readerActivity + ")";
    }
}
