package com.bellador.app.model.api.response.unused;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import xr.c_2;

/**
 * Counts are boxed Integer and may be null; newsPublisherId is a primitive that defaults to 0.
 */
public class ProfileFollowersResponse implements Serializable {

    @c_2("Id")
    private Integer id;

    @c_2("Username")
    private String username;

    @c_2("Biography")
    private String biography;

    @c_2("JoinDate")
    private String joinDate;

    @c_2("FollowerCount")
    private Integer followerCount;

    @c_2("ReviewCount")
    private Integer reviewCount;

    @c_2("RatingCount")
    private Integer ratingCount;

    @c_2("NewsPublisherId")
    private long newsPublisherId;

    /**
     * Starts as an empty list, and getFollowers returns this same list rather than a copy, so
     * callers can change it.
     */
    @c_2("Followers")
    private final List<FollowerItemResponse> followers = new ArrayList<>();

    public Integer getFollowerCount() {
        return followerCount;
    }

    public List<FollowerItemResponse> getFollowers() {
        return followers;
    }

    public Integer getId() {
        return id;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public String getUsername() {
        return username;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
