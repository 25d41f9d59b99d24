package com.bellador.app.model.api.request.library;

import xr.c_2;

public class UpdateEBookReadingProgressRequest {

    @c_2("BookId")
    private final long bookId;

    @c_2("Percentage")
    private final int percentage;

    @c_2("Index")
    private final int index;

    @c_2("ForcedEntryTimeMillis")
    private final long forcedEntryTimeMillis;

    /**
     * bookId is a Long unboxed into a long field, so passing null throws NullPointerException
     * here.
     */
    public UpdateEBookReadingProgressRequest(Long bookId, int percentage, int index, long forcedEntryTimeMillis) {
        this.bookId = bookId;
        this.percentage = percentage;
        this.index = index;
        this.forcedEntryTimeMillis = forcedEntryTimeMillis;
    }
}
