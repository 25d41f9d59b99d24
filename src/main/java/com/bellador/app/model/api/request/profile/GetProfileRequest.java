package com.bellador.app.model.api.request.profile;

import xr.c_2;

public class GetProfileRequest {
    @c_2("Id")
    private final String Id;

    /**
     * The profile id is a String here, while sibling requests use long.
     */
    public GetProfileRequest(String id) {
        Id = id;
    }
}
