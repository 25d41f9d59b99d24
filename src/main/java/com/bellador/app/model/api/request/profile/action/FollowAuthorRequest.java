/*
 * Follows an author by id; the boxed Long lets a null id through.
 */
package com.bellador.app.model.api.request.profile.action;

import com.google.gson.annotations.SerializedName;

public class FollowAuthorRequest {
    @SerializedName("AuthorId")
    private final Long AuthorId;

    public FollowAuthorRequest(Long authorId) {
        AuthorId = authorId;
    }
}
