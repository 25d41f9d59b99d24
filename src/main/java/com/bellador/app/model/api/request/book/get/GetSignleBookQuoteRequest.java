package com.bellador.app.model.api.request.book.get;

import xr.c_2;

public class GetSignleBookQuoteRequest {

    @c_2(value = "QuoteId")
    private final Long QuoteId;

    /**
     * QuoteId is a boxed Long, so a null quote id is stored unchanged.
     */
    public GetSignleBookQuoteRequest(Long quoteId) {
        QuoteId = quoteId;
    }
}
