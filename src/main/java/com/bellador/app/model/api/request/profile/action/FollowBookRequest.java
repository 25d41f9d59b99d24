package com.bellador.app.model.api.request.profile.action;

import xr.c_2;

public class FollowBookRequest {
    @c_2("BookId")
    private final Long BookId;

    /**
     * Boxed Long, so a null book id is stored as is.
     */
    public FollowBookRequest(Long bookId) {
        BookId = bookId;
    }
}
