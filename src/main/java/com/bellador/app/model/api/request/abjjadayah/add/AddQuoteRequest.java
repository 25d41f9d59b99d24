package com.bellador.app.model.api.request.abjjadayah.add;

import xr.c_2;

public class AddQuoteRequest {

    @c_2(value = "QuoteText")
    private final String QuoteText;
    @c_2(value = "AuthorId")
    private final long AuthorId;
    @c_2(value = "ShareOnFB")
    private final boolean ShareOnFB;
    @c_2(value = "BookId")
    private final long BookId;

    /**
     * Arguments come in the order text, author, share flag, book. authorId and bookId are both
     * long, so swapping them still compiles.
     */
    public AddQuoteRequest(String quoteText, long authorId, boolean shareOnFb, long bookId) {
        QuoteText = quoteText;
        AuthorId = authorId;
        ShareOnFB = shareOnFb;
        BookId = bookId;
    }
}
