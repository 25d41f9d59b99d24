package com.bellador.app.model.api.request.library;

import xr.c_2;

public class UpdateVirtualBookReadingProgressRequest {
    @c_2("BookId")
    final Long BookId;
    @c_2("Progress")
    final Integer Progress;
    @c_2("ShareOnFacebook")
    final Boolean ShareOnFacebook;

    /**
     * All three fields are boxed, so any of them may stay null.
     */
    public UpdateVirtualBookReadingProgressRequest(Long bookId, Integer progress, Boolean shareOnFacebook) {
        BookId = bookId;
        Progress = progress;
        ShareOnFacebook = shareOnFacebook;
    }
}
