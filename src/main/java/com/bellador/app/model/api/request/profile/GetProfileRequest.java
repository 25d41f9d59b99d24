/*
 * Fetches one profile by id, which travels as a String under Id.
 */
package com.bellador.app.model.api.request.profile;

import com.google.gson.annotations.SerializedName;

public class GetProfileRequest {
    @SerializedName("Id")
    private final String Id;

    public GetProfileRequest(String id) {
        Id = id;
    }
}
