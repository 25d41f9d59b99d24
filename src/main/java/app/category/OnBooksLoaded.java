/*
 * Event carrying one loaded books page; equality, hash and text all come from that page, so two
 * events with equal pages compare equal.
 */
package app.category;

import com.bellador.app.model.api.response.content.BooksPaged;

import kotlin.jvm.internal.Intrinsics;

public final class OnBooksLoaded extends BrowseEvent {
    public BooksPaged booksPaged;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBooksLoaded)) {
            return false;
        }
        OnBooksLoaded onBooksLoaded = (OnBooksLoaded) obj;
        if (!Intrinsics.areEqual(this.booksPaged, onBooksLoaded.booksPaged)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the page directly, so the field must be set first, as
        // BooksResponseCallback does before emitting.
        return this.booksPaged.hashCode();
    }

    @Override
    public final String toString() {
        return "OnBooksLoaded(booksPaged=" + this.booksPaged + ")";
    }
}
