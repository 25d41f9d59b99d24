/*
 * Reports reading progress for a book as an int percentage and an int index, plus a forced entry
 * time in milliseconds.
 */
package com.bellador.app.model.api.request.library;

import com.google.gson.annotations.SerializedName;

public class UpdateEBookReadingProgressRequest {

    @SerializedName("BookId")
    private final long bookId;

    @SerializedName("Percentage")
    private final int percentage;

    @SerializedName("Index")
    private final int index;

    @SerializedName("ForcedEntryTimeMillis")
    private final long forcedEntryTimeMillis;

    /**
     * bookId arrives as a Long and is unboxed into the long field, so passing null throws
     * NullPointerException here.
     */
    public UpdateEBookReadingProgressRequest(Long bookId, int percentage, int index, long forcedEntryTimeMillis) {
        this.bookId = bookId;
        this.percentage = percentage;
        this.index = index;
        this.forcedEntryTimeMillis = forcedEntryTimeMillis;
    }
}
