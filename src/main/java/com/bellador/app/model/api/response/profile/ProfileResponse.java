/*
 * Carries one member's profile as read by Gson: counters, username, biography, image URL and join
 * date, plus posts and three book lists. Count fields are boxed Longs, so any count missing from
 * the JSON reads as null rather than zero, and callers that unbox them must check first. The four
 * lists start empty and are replaced by Gson when their keys arrive. Only memberFollowingProfile
 * has a setter; every other field can only be read after parsing.
 */
package com.bellador.app.model.api.response.profile;

import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.book.BookResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    /**
     * Defaults to true, so an absent key means enabled. Because the field is a primitive, a JSON
     * null leaves the true default in place.
     */
    @SerializedName("IsPushNotificationsEnabled")
    private boolean enablePushNotifications = true;
    /**
     * Package-visible, unlike the other fields, and false unless the JSON sets it;
     * isDisablePostingTo reads it.
     */
    @SerializedName("DisablePostingTo")
    boolean DisablePostingTo;
    @SerializedName("FollowersCount")
    private Long followerCount;
    @SerializedName("FollowingsCount")
    private Long followingCount;
    @SerializedName("Id")
    private Long id;
    @SerializedName("JoinDate")
    private String joinDate;
    @SerializedName("MemberFollowingProfile")
    private Boolean memberFollowingProfile;

    /**
     * The only setter in the class. Passing null returns the flag to the same unknown state a
     * parse leaves when the key is absent.
     */
    public void setMemberFollowingProfile(Boolean memberFollowingProfile) {
        this.memberFollowingProfile = memberFollowingProfile;
    }

    @SerializedName("ProfileImageUrl")
    private String ProfileImageUrl;
    @SerializedName("RatingsCount")
    private Long ratingCount;
    @SerializedName("Biography")
    private String biography;
    @SerializedName("ReviewsCount")
    private Long reviewCount;
    @SerializedName("Username")
    private String username;
    @SerializedName("ReadBookCount")
    private Long readBookCount;
    @SerializedName("ReadingBookCount")
    private Long readingBookCount;
    @SerializedName("ToReadBookCount")
    private Long toReadBookCount;
    /**
     * These final lists begin empty, but Gson still replaces them through reflection when the key
     * is present. The getters therefore return whichever list was parsed, or null if the JSON sent
     * null.
     */
    @SerializedName("Posts")
    private final ArrayList<SinglePostResponse> posts = new ArrayList<>();
    @SerializedName("ReadingBooks")
    private final ArrayList<BookResponse> readingBooks = new ArrayList<>();
    @SerializedName("ToReadBooks")
    private final ArrayList<BookResponse> toReadBooks = new ArrayList<>();
    @SerializedName("ReadBooks")
    private final ArrayList<BookResponse> readBooks = new ArrayList<>();

    public ArrayList<BookResponse> getReadingBooks() {
        return readingBooks;
    }

    public ArrayList<BookResponse> getToReadBooks() {
        return toReadBooks;
    }

    public ArrayList<BookResponse> getReadBooks() {
        return readBooks;
    }

    public Long getToReadBookCount() {
        return toReadBookCount;
    }

    /**
     * Returns the live list, so any change the caller makes alters this response.
     */
    public ArrayList<SinglePostResponse> getPosts() {

        return posts;
    }

    public Boolean getMemberFollowingProfile() {
        return memberFollowingProfile;
    }

    public boolean getEnablePushNotifications() {
        return enablePushNotifications;
    }

    public String getUsername() {
        return username;
    }

    public Long getReadBookCount() {
        return readBookCount;
    }


    public String getBiography() {
        return biography;
    }

    public String getProfileImageUrl() {
        return ProfileImageUrl;
    }

    public Long getFollowingCount() {
        return followingCount;
    }

    public Long getRatingCount() {
        return ratingCount;
    }
    public Long getId() {
        return id;
    }

    public Long getFollowerCount() {
        return followerCount;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public Long getReviewCount() {
        return reviewCount;
    }

    public boolean isDisablePostingTo() {
        return DisablePostingTo;
    }
}
