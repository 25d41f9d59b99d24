package app.reader.events;

import app.reader.ReaderBook;
import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import app.reader.layout.PageCallbacks;

/**
 * Pairs a PageCallbacks callback with a book model as one immutable value. Both fields feed equals
 * and hashCode, so instances match only when the callback objects and the book models are both
 * equal by their own equals. A fresh callback object per instance therefore keeps otherwise
 * identical values apart.
 */
public final class StartLoadingExternalHighlights extends ApiErrorHandler {
    public final PageCallbacks onExternalHighlightsLoaded;
    public final ReaderBook bookModel;

    public StartLoadingExternalHighlights(PageCallbacks onExternalHighlightsLoaded, ReaderBook bookModel) {
        this.onExternalHighlightsLoaded = onExternalHighlightsLoaded;
        this.bookModel = bookModel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StartLoadingExternalHighlights)) {
            return false;
        } else {
            StartLoadingExternalHighlights that = (StartLoadingExternalHighlights)other;
            // The callback comparison comes first, and a mismatch returns false before the model
            // is compared.
            if (!Intrinsics.areEqual(this.onExternalHighlightsLoaded, that.onExternalHighlightsLoaded)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bookModel, that.bookModel);
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, callback hash 2 and model hash 5 give 2*31 + 5 = 67. Both fields must be
        // non-null.
        int result = this.onExternalHighlightsLoaded.hashCode();
        return result * 31 + this.bookModel.hashCode();
    }

    @Override
    public String toString() {
        return "StartLoadingExternalHighlights(onExternalHighlightsLoaded=" + this.onExternalHighlightsLoaded + ", bookModel=" + this.bookModel + ")";
    }
}
