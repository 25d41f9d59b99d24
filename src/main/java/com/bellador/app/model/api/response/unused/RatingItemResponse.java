package com.bellador.app.model.api.response.unused;

import com.bellador.app.model.api.response.author.AuthorResponse;

import java.util.ArrayList;
import java.util.List;

import xr.c_2;

/**
 * Ratings are boxed, so memberRating and averageRating are null when absent, not 0.
 */
public class RatingItemResponse {

    @c_2("Title")
    private String title;

    @c_2("MemberRating")
    private Long memberRating;

    @c_2("AverageRating")
    private Double averageRating;

    /**
     * Starts empty; getAuthors returns it directly.
     */
    @c_2("Authors")
    private final List<AuthorResponse> authors = new ArrayList<>();

    public List<AuthorResponse> getAuthors() {
        return authors;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public Long getMemberRating() {
        return memberRating;
    }

    public String getTitle() {
        return title;
    }
}
