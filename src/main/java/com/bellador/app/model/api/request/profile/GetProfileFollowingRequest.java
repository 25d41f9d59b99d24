/*
 * Asks for one page of what a profile follows; PublisherType is an int code passed through
 * unchanged alongside Id and PageNumber.
 */
package com.bellador.app.model.api.request.profile;

import com.google.gson.annotations.SerializedName;

public class GetProfileFollowingRequest {
    @SerializedName("Id")
    private final long Id;

    @SerializedName("PageNumber")
    private final int PageNumber;

    @SerializedName("PublisherType")
    private final int PublisherType;

    public GetProfileFollowingRequest(long id, int pageNumber, int publisherType) {
        Id = id;
        PageNumber = pageNumber;
        PublisherType = publisherType;
    }
}
