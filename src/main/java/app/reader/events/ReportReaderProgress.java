package app.reader.events;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an int progress value with a book model as one immutable value, with equals and hashCode
 * built from both.
 */
public final class ReportReaderProgress extends ApiErrorHandler {
    public final int progress;
    public final ReaderBook bookModel;

    public ReportReaderProgress(int progress, ReaderBook bookModel) {
        this.progress = progress;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportReaderProgress)) {
            return false;
        } else {
            ReportReaderProgress that = (ReportReaderProgress)other;
            // The int is compared first because it is the cheaper check, and the model is compared
            // only when the ints match.
            if (this.progress != that.progress) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, progress 50 and model hash 2 give 50*31 + 2 = 1552. The model must be
        // non-null.
        int result = this.progress;
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnReportReaderProgress(progress=" + this.progress + ", bookModel=" + this.bookModel + ")";
    }
}
