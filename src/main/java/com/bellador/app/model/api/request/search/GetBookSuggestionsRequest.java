package com.bellador.app.model.api.request.search;

import com.google.gson.annotations.SerializedName;

/** Body of a suggestion lookup while typing: the keyword alone, asking for the first page. */
public class GetBookSuggestionsRequest {

    @SerializedName("Keyword")
    private final String Keyword;

    @SerializedName("PageNumber")
    private final int PageNumber = 1;

    public GetBookSuggestionsRequest(String keyword) {
        this.Keyword = keyword;
    }
}
