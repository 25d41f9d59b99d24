/*
 * Asks for one page of a profile's followers, sending the profile id as a long and the page number
 * as an int.
 */
package com.bellador.app.model.api.request.profile;

import com.google.gson.annotations.SerializedName;

public class GetProfileFollowersRequest {
    @SerializedName("Id")
    private final long Id;

    @SerializedName("PageNumber")
    private final int PageNumber;

    public GetProfileFollowersRequest(long id, int pageNumber) {
        Id = id;
        PageNumber = pageNumber;
    }
}
