/*
 * Gson body with one boxed quote id, sent under the key "QuoteId".
 */
package com.bellador.app.model.api.request.book.get;

import com.google.gson.annotations.SerializedName;

public class GetSignleBookQuoteRequest {

    @SerializedName(value = "QuoteId")
    private final Long QuoteId;

    public GetSignleBookQuoteRequest(Long quoteId) {
        QuoteId = quoteId;
    }
}
