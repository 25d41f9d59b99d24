/*
 * Models a publisher detail response parsed by Gson: a nested PublisherInfo block with counters,
 * photo and social URLs, follow state and Aggregates, plus two book lists. Field names follow the
 * capitalisation of the JSON keys. Counters are primitive longs, so absent keys read as 0 rather
 * than null, while strings, Aggregates and the lists stay null.
 */
package com.bellador.app.model.api.response.publisher;

import com.bellador.app.model.api.response.book.extra.Aggregates;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PublisherDetailsResponse {
    /**
     * Static nested, so Gson can construct it without an enclosing PublisherDetailsResponse
     * instance.
     */
    public static class PublisherInfo{

        @SerializedName("AssociatedMemberId")
        private long AssociatedMemberId;

        @SerializedName("BookCount")
        private long BookCount;

        @SerializedName("AuthorCount")
        private long AuthorCount;

        @SerializedName("FollowerCount")
        private long FollowerCount;

        @SerializedName("FollowingCount")
        private long FollowingCount;

        @SerializedName("PostCount")
        private long PostCount;

        @SerializedName("Id")
        private long Id;

        /**
         * Either photo URL may be null when its key is absent, so code that loads images must
         * handle a missing value.
         */
        @SerializedName("ProfilePhotoUrl")
        private String ProfilePhotoUrl;

        @SerializedName("ProfilePhotoUrlOriginal")
        private String ProfilePhotoUrlOriginal;

        @SerializedName("CoverPhotoUrl")
        private String CoverPhotoUrl;

        @SerializedName("Name")
        private String Name;

        @SerializedName("Description")
        private String Description;

        @SerializedName("Website")
        private String Website;

        @SerializedName("FacebookUrl")
        private String FacebookUrl;

        @SerializedName("TwitterUrl")
        private String TwitterUrl;

        @SerializedName("Slug")
        private String Slug;

        @SerializedName("MemberFollowsBookPublisher")
        private boolean MemberFollowsBookPublisher;

        /**
         * This field has the same name as its type. In a type position, such as the getter's
         * return type, the simple name Aggregates still means the imported class.
         */
        @SerializedName("Aggregates")
        private Aggregates Aggregates;


        public Aggregates getAggregates() {
            return Aggregates;
        }

        public long getId() {
            return Id;
        }

        public long getBookCount() {
            return BookCount;
        }

        public String getFacebookUrl() {
            return FacebookUrl;
        }

        public String getDescription() {
            return Description;
        }

        public String getCoverPhotoUrl() {
            return CoverPhotoUrl;
        }

        public long getAssociatedMemberId() {
            return AssociatedMemberId;
        }

        public long getAuthorCount() {
            return AuthorCount;
        }

        public long getFollowerCount() {
            return FollowerCount;
        }

        public long getFollowingCount() {
            return FollowingCount;
        }

        public long getPostCount() {
            return PostCount;
        }

        public String getName() {
            return Name;
        }

        public String getProfilePhotoUrl() {
            return ProfilePhotoUrl;
        }

        public String getProfilePhotoUrlOriginal() {
            return ProfilePhotoUrlOriginal;
        }

        public String getSlug() {
            return Slug;
        }

        public String getTwitterUrl() {
            return TwitterUrl;
        }

        public String getWebsite() {
            return Website;
        }
    }

    /**
     * Null when the response lacks the "PublisherInfo" key, so callers of getPublisherInfo must
     * check it before reading any counters.
     */
    @SerializedName("PublisherInfo")
    private PublisherInfo publisherInfo;

    @SerializedName("MostRead")
    private ArrayList<MainPageBookResponse> MostRead;

    /**
     * The JSON key is spelt "LastestBooks", and the SerializedName must match it exactly for Gson
     * to fill this list.
     */
    @SerializedName("LastestBooks")
    private ArrayList<MainPageBookResponse> LastestBooks;

    public PublisherInfo getPublisherInfo() {
        return publisherInfo;
    }
}
