package app.reader.events;

import com.bellador.reader.model.db.Highlight;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a highlight with a book model as one immutable value, with equals and hashCode derived
 * from both fields.
 */
public final class RemoveHighlight extends ApiErrorHandler {
    public final Highlight highlight;
    public final ReaderBook bookModel;

    public RemoveHighlight(Highlight highlight, ReaderBook bookModel) {
        this.highlight = highlight;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoveHighlight)) {
            return false;
        } else {
            RemoveHighlight that = (RemoveHighlight)other;
            // The highlight is compared first using the null-safe Intrinsics.areEqual, and the
            // book model is compared only if the highlights match.
            if (!Intrinsics.areEqual(this.highlight, that.highlight)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, highlight hash 6 and model hash 1 give 6*31 + 1 = 187. Both fields must be
        // non-null.
        int result = this.highlight.hashCode();
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnRemoveHighlight(highlight=" + this.highlight + ", bookModel=" + this.bookModel + ")";
    }
}
