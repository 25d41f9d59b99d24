/*
 * Asks for one page of a profile's ratings, keyed by a long profile id and an int page number.
 */
package com.bellador.app.model.api.request.profile;

import com.google.gson.annotations.SerializedName;

public class GetProfileRatingsRequest {

    @SerializedName("Id")
    private final long Id;

    @SerializedName("PageNumber")
    private final int PageNumber;

    public GetProfileRatingsRequest(long id, int pageNumber) {
        Id = id;
        PageNumber = pageNumber;
    }
}
