package com.bellador.app.model.api.request.lists;

import xr.c_2;

public class GetSuggestedBooksRequest {

    @c_2("Limit")
    private final int Limit;

    @c_2("ItemsCount")
    private final int ItemsCount;

    /**
     * The one limit fills both Limit and ItemsCount, so the two always match.
     */
    public GetSuggestedBooksRequest(int limit) {
        this.Limit = limit;
        this.ItemsCount = limit;
    }
}
