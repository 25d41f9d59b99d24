/*
 * Library event carrying a loaded reading-list response, compared by that response.
 */
package app.library;

import com.bellador.app.model.api.response.library.ProfileReadingListResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OnReadingListBooksLoaded extends LibraryEvent {
    public ProfileReadingListResponse response;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnReadingListBooksLoaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((OnReadingListBooksLoaded) obj).response);
    }

    public final int hashCode() {
        // A null response throws NullPointerException here, while equals treats two null responses
        // as equal.
        return this.response.hashCode();
    }

    public final String toString() {
        return "OnReadingListBooksLoaded(response=" + this.response + ")";
    }
}
