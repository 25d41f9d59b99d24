package com.bellador.app.model.api.request.library;

import xr.c_2;

public class UpdateEditionPageCountRequest {
    @c_2("EditionId")
    private final long EditionId;
    @c_2("PagesCount")
    private final String PagesCount;

    /**
     * The page count is held as a String, while the edition id is a long.
     */
    public UpdateEditionPageCountRequest(long editionId, String pagesCount) {
        EditionId = editionId;
        PagesCount = pagesCount;
    }
}
