package com.bellador.app.model.api.request.abjjadayah.comment;

import xr.c_2;

public class AddCommentOnReviewRequest {

    /**
     * ReviewId is a boxed Long, so unlike primitive ids it can hold null.
     */
    @c_2(value = "ReviewId")
    private final Long ReviewId;
    @c_2(value = "CommentText")
    private final String CommentText;

    public AddCommentOnReviewRequest(Long reviewId, String commentText) {
        ReviewId = reviewId;
        CommentText = commentText;
    }
}
