/*
 * Holds a rating total and the list of rated items parsed from JSON. The list starts empty, and
 * the getter returns that same instance, so callers share one list.
 */
package com.bellador.app.model.api.response.unused;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileRatingResponse {
    @SerializedName("RatingCount")
    private Long ratingCount;

    @SerializedName("Ratings")
    private final List<RatingItemResponse> ratings = new ArrayList<>();

    public Long getRatingCount() {
        return ratingCount;
    }

    public List<RatingItemResponse> getRatings() {
        return ratings;
    }
}
