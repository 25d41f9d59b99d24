/*
 * Gson body pairing a review id with comment text; ReviewId is a boxed Long, so a null id is
 * accepted and, under Gson's default settings, left out of the JSON.
 */
package com.bellador.app.model.api.request.abjjadayah.comment;

import com.google.gson.annotations.SerializedName;

public class AddCommentOnReviewRequest {

    @SerializedName(value = "ReviewId")
    private final Long ReviewId;
    @SerializedName(value = "CommentText")
    private final String CommentText;

    public AddCommentOnReviewRequest(Long reviewId, String commentText) {
        ReviewId = reviewId;
        CommentText = commentText;
    }
}
