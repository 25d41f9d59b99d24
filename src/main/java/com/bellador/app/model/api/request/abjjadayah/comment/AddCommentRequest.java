/*
 * Gson body pairing a news feed entry id with comment text; the boxed Long id may be null, and
 * Gson's default settings then drop that key from the output.
 */
package com.bellador.app.model.api.request.abjjadayah.comment;

import com.google.gson.annotations.SerializedName;

public class AddCommentRequest {

    @SerializedName(value = "NewsFeedEntryId")
    private final Long NewsFeedEntryId;
    @SerializedName(value = "CommentText")
    private final String CommentText;

    public AddCommentRequest(Long newsFeedEntryId, String commentText) {
        NewsFeedEntryId = newsFeedEntryId;
        CommentText = commentText;
    }
}
