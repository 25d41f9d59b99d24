package app.reader.events;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single book model. equals and hashCode delegate entirely to that model, so two instances
 * are equal exactly when their models are equal.
 */
public final class FireBookFirstOpened extends ApiErrorHandler {
    public final ReaderBook bookModel;

    public FireBookFirstOpened(ReaderBook bookModel) {
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FireBookFirstOpened)) {
            return false;
        } else {
            FireBookFirstOpened that = (FireBookFirstOpened)other;
            return Intrinsics.areEqual(this.bookModel, that.bookModel);
        }
    }

    @Override
    public int hashCode() {
        // Dereferences bookModel without a null check, so the model must be non-null before
        // hashing.
        return this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "OnFireBookFirstOpened(bookModel=" + this.bookModel + ")";
    }
}
