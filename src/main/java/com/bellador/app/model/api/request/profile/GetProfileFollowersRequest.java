package com.bellador.app.model.api.request.profile;

import xr.c_2;

public class GetProfileFollowersRequest {
    @c_2("Id")
    private final long Id;

    @c_2("PageNumber")
    private final int PageNumber;

    /**
     * id and pageNumber are stored as given, without range checks.
     */
    public GetProfileFollowersRequest(long id, int pageNumber) {
        Id = id;
        PageNumber = pageNumber;
    }
}
