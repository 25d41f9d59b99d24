/*
 * Immutable Gson body for submitting a quote text with author and book ids and a share flag, all
 * fixed at construction.
 */
package com.bellador.app.model.api.request.abjjadayah.add;

import com.google.gson.annotations.SerializedName;

public class AddQuoteRequest {

    @SerializedName(value = "QuoteText")
    private final String QuoteText;
    @SerializedName(value = "AuthorId")
    private final long AuthorId;
    /**
     * The serialized key keeps the capitalized FB spelling, separate from the constructor
     * parameter name shareOnFb.
     */
    @SerializedName(value = "ShareOnFB")
    private final boolean ShareOnFB;
    @SerializedName(value = "BookId")
    private final long BookId;

    public AddQuoteRequest(String quoteText, long authorId, boolean shareOnFb, long bookId) {
        QuoteText = quoteText;
        AuthorId = authorId;
        ShareOnFB = shareOnFb;
        BookId = bookId;
    }
}
