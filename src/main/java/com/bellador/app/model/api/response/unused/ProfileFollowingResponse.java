package com.bellador.app.model.api.response.unused;

import java.util.ArrayList;
import java.util.List;

import xr.c_2;

/**
 * Shared shape for profile following pages; T is the element type of following.
 */
public class ProfileFollowingResponse<T> {

    @c_2("Id")
    protected Long id;

    /**
     * Boxed like the other counts, so null means the value was never set.
     */
    @c_2("CurrentFilterTotalCount")
    protected Long currentFilterTotalCount;

    @c_2("Username")
    protected String username;

    @c_2("Biography")
    protected String biography;

    @c_2("FollowerCount")
    protected Long followerCount;

    @c_2("ReviewCount")
    protected Long reviewCount;

    @c_2("RatingCount")
    protected Long ratingCount;

    @c_2("NewsPublisherId")
    protected Long newsPublisherId;

    /**
     * Not final and starts empty; with no setter, only subclasses, this package or filling code
     * can replace it.
     */
    @c_2("Following")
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
