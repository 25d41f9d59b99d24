/*
 * Library event carrying a loaded listening-list response, compared by that response.
 */
package app.library;

import com.bellador.app.model.api.response.audio_books.ListeningListResponseModel;

import kotlin.jvm.internal.Intrinsics;

public final class OnListeningListBooksLoaded extends LibraryEvent {
    public ListeningListResponseModel response;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnListeningListBooksLoaded)) {
            return false;
        }
        return Intrinsics.areEqual(this.response, ((OnListeningListBooksLoaded) obj).response);
    }

    @Override
    public final int hashCode() {
        // Needs response to be set: a null response throws NullPointerException here, while equals
        // treats two null responses as equal.
        return this.response.hashCode();
    }

    public final String toString() {
        return "OnListeningListBooksLoaded(response=" + this.response + ")";
    }
}
