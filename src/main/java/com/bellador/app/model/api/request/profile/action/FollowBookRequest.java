/*
 * Follows a book by id; the boxed Long lets a null id through.
 */
package com.bellador.app.model.api.request.profile.action;

import com.google.gson.annotations.SerializedName;

public class FollowBookRequest {
    @SerializedName("BookId")
    private final Long BookId;

    public FollowBookRequest(Long bookId) {
        BookId = bookId;
    }
}
