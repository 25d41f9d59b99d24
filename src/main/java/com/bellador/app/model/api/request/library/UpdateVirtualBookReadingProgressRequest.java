/*
 * Reports progress on a book with a share-on-Facebook flag; all three fields are boxed, so any may
 * be null, which under Gson's default settings drops that key.
 */
package com.bellador.app.model.api.request.library;

import com.google.gson.annotations.SerializedName;

public class UpdateVirtualBookReadingProgressRequest {
    @SerializedName("BookId")
    final Long BookId;
    @SerializedName("Progress")
    final Integer Progress;
    @SerializedName("ShareOnFacebook")
    final Boolean ShareOnFacebook;

    public UpdateVirtualBookReadingProgressRequest(Long bookId, Integer progress, Boolean shareOnFacebook) {
        BookId = bookId;
        Progress = progress;
        ShareOnFacebook = shareOnFacebook;
    }
}
