/*
 * Bundles a highlight, a completion callback and a book model into one immutable value. Equality
 * and hashing are built from all three fields, so two instances are equal only when every field is
 * equal.
 */
package app.reader.events;

import com.bellador.reader.model.db.Highlight;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import highlights.HighlightSyncListener;
import kotlin.jvm.internal.Intrinsics;
import callbacks.CleanupTask;

public final class AddOrEditHighlight extends ApiErrorHandler {
    public final Highlight highlight;
    /**
     * The constructor fills this field from a HighlightSyncListener, so that listener must be
     * assignable to CleanupTask.
     */
    public final CleanupTask onSynced;
    public final ReaderBook bookModel;

    public AddOrEditHighlight(Highlight highlight, HighlightSyncListener onSynced, ReaderBook bookModel) {
        this.highlight = highlight;
        this.onSynced = onSynced;
        this.bookModel = bookModel;
    }

    /**
     * Fields are compared in declaration order with the null-safe Intrinsics.areEqual, and
     * checking stops at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddOrEditHighlight)) {
            return false;
        } else {
            AddOrEditHighlight that = (AddOrEditHighlight)other;
            if (!Intrinsics.areEqual(this.highlight, that.highlight)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onSynced, that.onSynced)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields as h*961 + s*31 + b. For example, hashes 1, 2 and 3 give 961 + 62 + 3 =
        // 1026.
        int result = this.highlight.hashCode();
        result = (result * 31 + this.onSynced.hashCode()) * 31;
        return result + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnAddOrEditHighlight(highlight=" + this.highlight + ", onSynced=" + this.onSynced + ", bookModel=" + this.bookModel + ")";
    }
}
