package app.reader.events;

import com.bellador.reader.model.db.ReaderSettings;

import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single ReaderSettings value and bases equals and hashCode on it alone.
 */
public final class SyncPreferences extends ApiErrorHandler {
    public final ReaderSettings readerSettings;

    public SyncPreferences(ReaderSettings readerSettings) {
        this.readerSettings = readerSettings;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SyncPreferences)) {
            return false;
        } else {
            SyncPreferences that = (SyncPreferences)other;
            // Equality rests entirely on how ReaderSettings defines equals.
            return Intrinsics.areEqual(this.readerSettings, that.readerSettings);
        }
    }

    @Override
    public int hashCode() {
        // Requires readerSettings to be non-null, although equals would accept null.
        return this.readerSettings.hashCode();
    }

    @Override
    public String toString() {
        return "SyncPrefences(readerSettings=" + this.readerSettings + ")";
    }
}
