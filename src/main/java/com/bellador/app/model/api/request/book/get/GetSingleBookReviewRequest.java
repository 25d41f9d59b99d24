package com.bellador.app.model.api.request.book.get;

import xr.c_2;

public class GetSingleBookReviewRequest {

    @c_2(value = "ReviewId")
    private final long ReviewId;

    /**
     * ReviewId is a primitive long, so unlike the quote request this id is never null.
     */
    public GetSingleBookReviewRequest(long reviewId) {
        ReviewId = reviewId;
    }
}
