/*
 * Describes one writer entry in a publisher's list of writers, parsed by Gson from capitalised
 * keys. Numeric stats are primitives and default to 0 when absent. Birth and death years arrive as
 * strings and may be null.
 */
package com.bellador.app.model.api.response.publisher;

import com.google.gson.annotations.SerializedName;

public class PublisherWriterResponse {

    @SerializedName("Id")
    private long Id;

    @SerializedName("NewsPublisherId")
    private long NewsPublisherId;
    @SerializedName("Name")
    private String Name;
    @SerializedName("PhotoUrl")
    private String PhotoUrl;
    @SerializedName("Bio")
    private String Bio;
    @SerializedName("BirthYear")
    private String BirthYear;
    @SerializedName("DeathYear")
    private String DeathYear;
    @SerializedName("Country")
    private String Country;
    @SerializedName("Slug")
    private String Slug;
    @SerializedName("ReaderCount")
    private long ReaderCount;
    @SerializedName("ReviewCount")
    private long ReviewCount;
    @SerializedName("RateCount")
    private long RateCount;
    /**
     * A double, so an absent rating reads as 0.0, which cannot be told apart from a real average
     * of zero.
     */
    @SerializedName("AverageRating")
    private double AverageRating;
    @SerializedName("MemberFollowsAuthor")
    private boolean MemberFollowsAuthor;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getBio() {
        return Bio;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public String getBirthYear() {
        return BirthYear;
    }

    public String getCountry() {
        return Country;
    }

    public String getDeathYear() {
        return DeathYear;
    }

    public long getRateCount() {
        return RateCount;
    }

    public long getReaderCount() {
        return ReaderCount;
    }

    public long getReviewCount() {
        return ReviewCount;
    }

    public double getAverageRating() {
        return AverageRating;
    }
}
