/*
 * Maps an author's profile reply: identity, life years, biography, photo, country, web links and
 * counts. The quote, rating and review counts are read from the nested Aggregates object, not from
 * the top-level fields with the same names.
 */
package com.bellador.app.model.api.response.author;

import com.bellador.app.model.api.response.book.extra.Aggregates;

import com.google.gson.annotations.SerializedName;

public class WriterDetailsResponse {

    @SerializedName("Id") private long id;
    @SerializedName("NewsPublisherId") private long NewsPublisherId;
    @SerializedName("Name") private String Name;
    @SerializedName("BirthYear") private String BirthYear;
    @SerializedName("DeathYear") private String DeathYear;
    @SerializedName("Biography") private String Biography;
    @SerializedName("PhotoUrl") private String PhotoUrl;
    @SerializedName("CountryInfo") private CountryInfo countryInfo;
    @SerializedName("Type") private int Type;
    @SerializedName("ReadersCount") private long ReadersCount;
    @SerializedName("QuotesCount") private long QuotesCount;
    @SerializedName("RatingsCount") private long RatingsCount;
    @SerializedName("ReviewsCount") private long ReviewsCount;
    @SerializedName("MemberFollowsAuthor") private boolean MemberFollowsAuthor;
    @SerializedName("AverageRating") private Double AverageRating;
    @SerializedName("Website") private String Website;
    @SerializedName("FacebookUrl") private String FacebookUrl;
    @SerializedName("TwitterUrl") private String TwitterUrl;
    @SerializedName("PhotoUrlOriginal") private String PhotoUrlOriginal;
    @SerializedName("BooksCount") private long BooksCount;
    @SerializedName("Aggregates") private Aggregates aggregates;

    public long getId() {
        return id;
    }

    /**
     * Years are kept as strings exactly as sent. An absent year is null, not 0.
     */
    public String getBirthYear() {
        return BirthYear;
    }

    public String getDeathYear() {
        return DeathYear;
    }

    public String getBiography() {
        return Biography;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    /**
     * A boxed Double, so it is null when the reply has no rating, and unboxing it without a check
     * throws.
     */
    public Double getAverageRating() {
        return AverageRating;
    }

    public long getBooksCount() {
        return BooksCount;
    }

    /**
     * Null when the reply has no CountryInfo object.
     */
    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    /**
     * Delegates to aggregates, so it throws NullPointerException when the reply has no Aggregates
     * object. getRatingsCount and getReviewsCount follow the same rule.
     */
    public long getQuotesCount() {
        return aggregates.getQuoteCount();
    }

    public long getRatingsCount() {
        return aggregates.getRatingCount();
    }

    public long getReviewsCount() {
        return aggregates.getReviewCount();
    }

    public String getWebsite() {
        return Website;
    }

    public String getFacebookUrl() {
        return FacebookUrl;
    }

    public String getTwitterUrl() {
        return TwitterUrl;
    }

    public String getName() {
        return Name;
    }

}
