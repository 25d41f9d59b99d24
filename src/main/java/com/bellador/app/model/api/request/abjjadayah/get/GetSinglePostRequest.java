package com.bellador.app.model.api.request.abjjadayah.get;

import xr.c_2;

public class GetSinglePostRequest {

    @c_2(value = "POstId")
    private final Long POstId;

    /**
     * POstId is a boxed Long, so a null post id is stored unchanged.
     */
    public GetSinglePostRequest(Long postId) {
        this.POstId = postId;
    }
}
