package app.reader.events;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single book model that may be null. Equality and hashing both tolerate the null case.
 */
public final class ReaderBegan extends ApiErrorHandler {
    public final ReaderBook bookInfo;

    public ReaderBegan(ReaderBook bookInfo) {
        this.bookInfo = bookInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderBegan)) {
            return false;
        } else {
            ReaderBegan that = (ReaderBegan)other;
            // A null bookInfo equals only another instance whose bookInfo is also null.
            return Intrinsics.areEqual(this.bookInfo, that.bookInfo);
        }
    }

    @Override
    public int hashCode() {
        ReaderBook bookInfo = this.bookInfo;
        // A null model hashes to 0, which keeps hashCode consistent with the null-safe equals
        // above.
        return bookInfo == null ? 0 : bookInfo.hashCode();
    }

    @Override
    public String toString() {
        return "OnReaderBegan(bookInfo=" + this.bookInfo + ")";
    }
}
