/*
 * Holds a profile's identity, counters and list of reviews parsed from JSON; only the rating count
 * and the reviews have getters.
 */
package com.bellador.app.model.api.response.unused;

import com.bellador.app.model.api.response.book.review.ReviewItemResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileReviewsResponse {
    @SerializedName("Id")
    private Long id;

    @SerializedName("Username")
    private String username;

    @SerializedName("FollowerCount")
    private Long followerCount;

    @SerializedName("ReviewCount")
    private Long reviewCount;

    @SerializedName("RatingCount")
    private Long ratingCount;

    /**
     * Starts empty, so getReviews returns an empty list when the key is missing. It hands out this
     * same list rather than a copy.
     */
    @SerializedName("Reviews")
    private final List<ReviewItemResponse> reviews = new ArrayList<>();

    public Long getRatingCount() {
        return ratingCount;
    }

    public List<ReviewItemResponse> getReviews() {
        return reviews;
    }
}
