package com.bellador.app.model.api.response.unused;

import java.util.ArrayList;
import java.util.List;

import xr.c_2;

public class ProfileRatingResponse {
    @c_2("RatingCount")
    private Long ratingCount;

    /**
     * Final and starts empty; getRatings hands back this same list.
     */
    @c_2("Ratings")
    private final List<RatingItemResponse> ratings = new ArrayList<>();

    public Long getRatingCount() {
        return ratingCount;
    }

    public List<RatingItemResponse> getRatings() {
        return ratings;
    }
}
