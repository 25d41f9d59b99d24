package com.bellador.app.model.api.response.unused;

import com.bellador.app.model.api.response.book.review.ReviewItemResponse;

import java.util.ArrayList;
import java.util.List;

import xr.c_2;

/**
 * Only ratingCount and reviews have getters; id, username, followerCount and reviewCount are not
 * exposed.
 */
public class ProfileReviewsResponse {
    @c_2("Id")
    private Long id;

    @c_2("Username")
    private String username;

    @c_2("FollowerCount")
    private Long followerCount;

    @c_2("ReviewCount")
    private Long reviewCount;

    @c_2("RatingCount")
    private Long ratingCount;

    /**
     * Starts as an empty list that getReviews returns directly.
     */
    @c_2("Reviews")
    private final List<ReviewItemResponse> reviews = new ArrayList<>();

    public Long getRatingCount() {
        return ratingCount;
    }

    public List<ReviewItemResponse> getReviews() {
        return reviews;
    }
}
