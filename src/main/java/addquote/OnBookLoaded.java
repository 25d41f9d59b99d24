/*
 * A ReviewViewHolder value that carries one book and bases its equality, hash and text on that
 * book alone, so two instances holding equal books compare equal.
 */
package addquote;

import com.bellador.app.model.api.response.book.BookInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OnBookLoaded extends ReviewViewHolder {
    public BookInfoResponse book;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBookLoaded)) {
            return false;
        }
        OnBookLoaded onBookLoaded = (OnBookLoaded) obj;
        return Intrinsics.areEqual(this.book, onBookLoaded.book);
    }

    @Override
    public final int hashCode() {
        // Calls book.hashCode() with no null check, so book must be set before an instance is
        // hashed.
        return this.book.hashCode();
    }

    @Override
    public final String toString() {
        return "OnBookLoaded(book=" + this.book + ")";
    }
}
