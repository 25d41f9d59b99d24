package com.bellador.app.model.api.request.abjjadayah.comment;

import xr.c_2;

public class AddCommentRequest {

    /**
     * NewsFeedEntryId is a boxed Long, so a null entry id is stored unchanged.
     */
    @c_2(value = "NewsFeedEntryId")
    private final Long NewsFeedEntryId;
    @c_2(value = "CommentText")
    private final String CommentText;

    public AddCommentRequest(Long newsFeedEntryId, String commentText) {
        NewsFeedEntryId = newsFeedEntryId;
        CommentText = commentText;
    }
}
