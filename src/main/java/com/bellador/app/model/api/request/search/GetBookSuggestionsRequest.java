package com.bellador.app.model.api.request.search;

import xr.c_2;

/** Body of a suggestion lookup while typing: the keyword alone, asking for the first page. */
public class GetBookSuggestionsRequest {

    @c_2("Keyword")
    private final String Keyword;

    @c_2("PageNumber")
    private final int PageNumber = 1;

    public GetBookSuggestionsRequest(String keyword) {
        this.Keyword = keyword;
    }
}
