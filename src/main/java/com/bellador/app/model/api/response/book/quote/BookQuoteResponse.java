/*
 * Wraps the single quote found under the "Quote" key of a JSON response.
 */
package com.bellador.app.model.api.response.book.quote;

import com.google.gson.annotations.SerializedName;

public final class BookQuoteResponse {


    @SerializedName("Quote")
    private TopQuote quote;


    public final TopQuote getQuote() {
        return quote;
    }
}
