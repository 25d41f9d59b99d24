package com.bellador.app.model.api.request.profile;

import xr.c_2;

public class GetProfileReadingListRequest {
    @c_2("Id")
    private final long Id;

    @c_2("Filter")
    private final int Filter;

    @c_2("Page")
    private final int Page;

    /**
     * Its page key is "Page", not "PageNumber" as in the other profile requests.
     */
    public GetProfileReadingListRequest(long id, int filter, int page) {
        Id = id;
        Filter = filter;
        Page = page;
    }
}
