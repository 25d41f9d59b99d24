/*
 * Immutable Gson body pairing a review id with new review text; the primitive id is always present
 * in the JSON.
 */
package com.bellador.app.model.api.request.book.action;

import com.google.gson.annotations.SerializedName;

public class UpdateReviewRequest {
        @SerializedName(value = "ReviewId")
        private final long ReviewId;
        @SerializedName(value = "ReviewText")
        private final String ReviewText;

    public UpdateReviewRequest(long reviewId, String reviewText) {
        ReviewId = reviewId;
        ReviewText = reviewText;
    }

}
