/*
 * Sends an edition id with its page count; the count travels as a String under PagesCount, so Gson
 * writes it quoted.
 */
package com.bellador.app.model.api.request.library;

import com.google.gson.annotations.SerializedName;

public class UpdateEditionPageCountRequest {
    @SerializedName("EditionId")
    private final long EditionId;
    @SerializedName("PagesCount")
    private final String PagesCount;

    public UpdateEditionPageCountRequest(long editionId, String pagesCount) {
        EditionId = editionId;
        PagesCount = pagesCount;
    }
}
