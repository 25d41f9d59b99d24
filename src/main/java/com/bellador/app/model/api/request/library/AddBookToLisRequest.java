package com.bellador.app.model.api.request.library;

import xr.c_2;

/**
 * Immutable holder of a book, its edition and the target list type, all as primitive longs.
 */
public final class AddBookToLisRequest {
    @c_2("BookId")
    private final long bookId;

    @c_2("EditionId")
    private final long editionId;

    @c_2("ListType")
    private final long listType;

    public AddBookToLisRequest(long bookId, long editionId, long listType) {
        this.bookId = bookId;
        this.editionId = editionId;
        this.listType = listType;
    }
}
