/*
 * Gives the shared shape of a profile's following page: owner identity, biography, counters, a
 * filter total and a list of followed items of type T. Subclasses fix T to a concrete class. Gson
 * resolves a List<T> field through the declared superclass of the class it builds, so
 * deserializing the raw generic class would leave the elements untyped.
 */
package com.bellador.app.model.api.response.unused;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileFollowingResponse<T> {

    @SerializedName("Id")
    protected Long id;

    /**
     * Boxed like the other counters, so it stays null rather than 0 when the key is absent.
     */
    @SerializedName("CurrentFilterTotalCount")
    protected Long currentFilterTotalCount;

    @SerializedName("Username")
    protected String username;

    @SerializedName("Biography")
    protected String biography;

    @SerializedName("FollowerCount")
    protected Long followerCount;

    @SerializedName("ReviewCount")
    protected Long reviewCount;

    @SerializedName("RatingCount")
    protected Long ratingCount;

    @SerializedName("NewsPublisherId")
    protected Long newsPublisherId;

    /**
     * Initialised to an empty list so getFollowing returns a list when the key is absent. The
     * field is protected and not final, so subclasses and Gson can replace it.
     */
    @SerializedName("Following")
    protected List<T> following = new ArrayList<>();

    public String getBiography() {
        return biography;
    }

    public Long getCurrentFilterTotalCount() {
        return currentFilterTotalCount;
    }

    public Long getFollowerCount() {
        return followerCount;
    }

    public List<T> getFollowing() {
        return following;
    }

    public Long getId() {
        return id;
    }

    public Long getNewsPublisherId() {
        return newsPublisherId;
    }

    public Long getRatingCount() {
        return ratingCount;
    }

    public Long getReviewCount() {
        return reviewCount;
    }

    public String getUsername() {
        return username;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNewsPublisherId(Long newsPublisherId) {
        this.newsPublisherId = newsPublisherId;
    }

    public void setRatingCount(Long ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
