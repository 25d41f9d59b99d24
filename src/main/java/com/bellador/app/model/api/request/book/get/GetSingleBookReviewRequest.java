/*
 * Gson body with one primitive long review id; unlike boxed ids it can't be null, so the key
 * always appears in the JSON.
 */
package com.bellador.app.model.api.request.book.get;

import com.google.gson.annotations.SerializedName;

public class GetSingleBookReviewRequest {

    @SerializedName(value = "ReviewId")
    private final long ReviewId;

    public GetSingleBookReviewRequest(long reviewId) {
        ReviewId = reviewId;
    }
}
