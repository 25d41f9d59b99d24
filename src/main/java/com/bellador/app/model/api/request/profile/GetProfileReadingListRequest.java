/*
 * Asks for one page of a profile's reading list, narrowed by an int filter code; the page goes
 * under Page, not PageNumber.
 */
package com.bellador.app.model.api.request.profile;

import com.google.gson.annotations.SerializedName;

public class GetProfileReadingListRequest {
    @SerializedName("Id")
    private final long Id;

    @SerializedName("Filter")
    private final int Filter;

    @SerializedName("Page")
    private final int Page;

    public GetProfileReadingListRequest(long id, int filter, int page) {
        Id = id;
        Filter = filter;
        Page = page;
    }
}
