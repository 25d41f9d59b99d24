package com.bellador.app.model.api.request.profile.action;

import xr.c_2;

public class FollowAuthorRequest {
    @c_2("AuthorId")
    private final Long AuthorId;

    /**
     * Boxed Long, so a null author id is stored as is.
     */
    public FollowAuthorRequest(Long authorId) {
        AuthorId = authorId;
    }
}
