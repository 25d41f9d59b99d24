/*
 * Groups a title with its authors, average rating and reviews from one JSON object. Both lists
 * start empty, so their getters return non-null lists when the keys are absent.
 */
package com.bellador.app.model.api.response.book.review;

import com.bellador.app.model.api.response.author.AuthorResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReviewItemResponse {

    @SerializedName("Authors")
    private List<AuthorResponse> authors = new ArrayList<>();

    @SerializedName("AverageRating")
    private Double averageRating;

    @SerializedName("Reviews")
    private final List<SingleReviewResponse> reviews = new ArrayList<>();

    @SerializedName("Title")
    private String title;

    public List<AuthorResponse> getAuthors() {
        return authors;
    }

    /**
     * Boxed, so it stays null when the JSON has no "AverageRating" key.
     */
    public Double getAverageRating() {
        return averageRating;
    }

    public List<SingleReviewResponse> getReviews() {
        return reviews;
    }

    public String getTitle() {
        return title;
    }

}
