package com.bellador.app.model.api.request.profile;

import xr.c_2;

public class GetProfileRatingsRequest {

    @c_2("Id")
    private final long Id;

    @c_2("PageNumber")
    private final int PageNumber;

    /**
     * Same fields as GetProfileFollowersRequest; only the class differs.
     */
    public GetProfileRatingsRequest(long id, int pageNumber) {
        Id = id;
        PageNumber = pageNumber;
    }
}
