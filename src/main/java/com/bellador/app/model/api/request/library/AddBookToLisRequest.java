/*
 * Carries a book, one of its editions and a list type as a JSON body; Gson writes the three longs
 * under BookId, EditionId and ListType.
 */
package com.bellador.app.model.api.request.library;

import com.google.gson.annotations.SerializedName;

public final class AddBookToLisRequest {
    @SerializedName("BookId")
    private final long bookId;

    @SerializedName("EditionId")
    private final long editionId;

    @SerializedName("ListType")
    private final long listType;

    public AddBookToLisRequest(long bookId, long editionId, long listType) {
        this.bookId = bookId;
        this.editionId = editionId;
        this.listType = listType;
    }
}
