package com.bellador.app.model.api.request.book.action;

import xr.c_2;

public class UpdateReviewRequest {
        @c_2(value = "ReviewId")
        private final long ReviewId;
        @c_2(value = "ReviewText")
        private final String ReviewText;

    /**
     * ReviewId is a primitive long and so is never null. The text is not checked.
     */
    public UpdateReviewRequest(long reviewId, String reviewText) {
        ReviewId = reviewId;
        ReviewText = reviewText;
    }

}
