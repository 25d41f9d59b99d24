/*
 * Holds a profile summary parsed from JSON: identity, biography, join date, counters and the list
 * of follower entries. Setters cover only the id, rating count and username, so the other fields
 * change only through deserialization.
 */
package com.bellador.app.model.api.response.unused;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileFollowersResponse implements Serializable {

    @SerializedName("Id")
    private Integer id;

    @SerializedName("Username")
    private String username;

    @SerializedName("Biography")
    private String biography;

    @SerializedName("JoinDate")
    private String joinDate;

    @SerializedName("FollowerCount")
    private Integer followerCount;

    @SerializedName("ReviewCount")
    private Integer reviewCount;

    @SerializedName("RatingCount")
    private Integer ratingCount;

    /**
     * This is a primitive long, unlike the boxed counters, so a missing key gives 0 rather than
     * null.
     */
    @SerializedName("NewsPublisherId")
    private long newsPublisherId;

    /**
     * Starts as an empty list, so getFollowers returns a list even when the key is absent. The
     * getter hands out this same instance, so changes made by callers show up here.
     */
    @SerializedName("Followers")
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
