package com.bellador.app.model.api.request.profile;

import xr.c_2;

public class GetProfileFollowingRequest {
    @c_2("Id")
    private final long Id;

    @c_2("PageNumber")
    private final int PageNumber;

    @c_2("PublisherType")
    private final int PublisherType;

    /**
     * Same shape as the followers request plus a publisherType code, stored unchecked.
     */
    public GetProfileFollowingRequest(long id, int pageNumber, int publisherType) {
        Id = id;
        PageNumber = pageNumber;
        PublisherType = publisherType;
    }
}
