/*
 * Describes one rated item, read from JSON: its title, the member's own rating, the average rating
 * and its authors.
 */
package com.bellador.app.model.api.response.unused;

import com.bellador.app.model.api.response.author.AuthorResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RatingItemResponse {

    @SerializedName("Title")
    private String title;

    /**
     * Boxed, so null means the key was absent, which stays distinct from a rating of 0.
     */
    @SerializedName("MemberRating")
    private Long memberRating;

    @SerializedName("AverageRating")
    private Double averageRating;

    /**
     * Starts empty so getAuthors returns a list when the key is absent; callers receive this
     * instance, not a copy.
     */
    @SerializedName("Authors")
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
