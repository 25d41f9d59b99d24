package com.bellador.app.model.api.request.book;

import xr.c_2;

public class BookSampleInfoBody {
    @c_2(value = "BookId")
    private final String BookId;

    /**
     * BookId is a String here, unlike the numeric book ids in other requests.
     */
    public BookSampleInfoBody(String bookId) {
        BookId = bookId;
    }
}
