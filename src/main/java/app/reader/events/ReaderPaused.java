package app.reader.events;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries a fractional value, two int values and a book model as one immutable value. Fields are
 * compared and hashed in declaration order.
 */
public final class ReaderPaused extends ApiErrorHandler {
    public final double zeroToOnePercent;
    public final int startRtBook;
    public final int outOf100PercentOfReading;
    public final ReaderBook bookModel;

    public ReaderPaused(double zeroToOnePercent, int startRtBook, int outOf100PercentOfReading, ReaderBook bookModel) {
        this.zeroToOnePercent = zeroToOnePercent;
        this.startRtBook = startRtBook;
        this.outOf100PercentOfReading = outOf100PercentOfReading;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderPaused)) {
            return false;
        } else {
            ReaderPaused that = (ReaderPaused)other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // This matches Double.hashCode, so equal values always hash alike.
            if (Double.compare(this.zeroToOnePercent, that.zeroToOnePercent) != 0) {
                return false;
            } else if (this.startRtBook != that.startRtBook) {
                return false;
            } else if (this.outOf100PercentOfReading != that.outOf100PercentOfReading) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // Double.hashCode is built from the same bit pattern that Double.compare distinguishes,
        // keeping hashCode consistent with equals.
        int result = Double.hashCode(this.zeroToOnePercent);
        // For example, a double hash of 1 with ints 2 and 3 gives (31 + 2)*31 + 3 = 1026, before
        // the model hash is folded in.
        result = (result * 31 + this.startRtBook) * 31 + this.outOf100PercentOfReading;
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnReaderPaused(zeroToOnePercnet=" + this.zeroToOnePercent + ", startRtBook=" + this.startRtBook + ", outOf100PercentOfReading=" + this.outOf100PercentOfReading + ", bookModel=" + this.bookModel + ")";
    }
}
