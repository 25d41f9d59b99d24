/*
 * Gson body carrying a book id as a String, unlike the Long ids used by the other book requests.
 */
package com.bellador.app.model.api.request.book;

import com.google.gson.annotations.SerializedName;

public class BookSampleInfoBody {
    @SerializedName(value = "BookId")
    private final String BookId;

    public BookSampleInfoBody(String bookId) {
        BookId = bookId;
    }
}
