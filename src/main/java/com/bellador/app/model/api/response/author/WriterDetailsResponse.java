package com.bellador.app.model.api.response.author;

import com.bellador.app.model.api.response.book.extra.Aggregates;

import xr.c_2;

/**
 * Author profile response. The count getters read from aggregates, not from the flat count fields.
 */
public class WriterDetailsResponse {

    @c_2("Id") private long id;
    @c_2("NewsPublisherId") private long NewsPublisherId;
    @c_2("Name") private String Name;
    /**
     * Birth and death years are kept as strings, not numbers.
     */
    @c_2("BirthYear") private String BirthYear;
    @c_2("DeathYear") private String DeathYear;
    @c_2("Biography") private String Biography;
    @c_2("PhotoUrl") private String PhotoUrl;
    @c_2("CountryInfo") private CountryInfo countryInfo;
    @c_2("Type") private int Type;
    @c_2("ReadersCount") private long ReadersCount;
    @c_2("QuotesCount") private long QuotesCount;
    @c_2("RatingsCount") private long RatingsCount;
    @c_2("ReviewsCount") private long ReviewsCount;
    @c_2("MemberFollowsAuthor") private boolean MemberFollowsAuthor;
    /**
     * Boxed, so a missing average rating stays null rather than 0.
     */
    @c_2("AverageRating") private Double AverageRating;
    @c_2("Website") private String Website;
    @c_2("FacebookUrl") private String FacebookUrl;
    @c_2("TwitterUrl") private String TwitterUrl;
    @c_2("PhotoUrlOriginal") private String PhotoUrlOriginal;
    @c_2("BooksCount") private long BooksCount;
    @c_2("Aggregates") private Aggregates aggregates;

    public long getId() {
        return id;
    }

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

    public Double getAverageRating() {
        return AverageRating;
    }

    public long getBooksCount() {
        return BooksCount;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    public long getQuotesCount() {
        // Throws NullPointerException when aggregates is absent. The flat QuotesCount field is not
        // used here.
        return aggregates.getQuoteCount();
    }

    public long getRatingsCount() {
        return aggregates.getQuoteCount();
    }

    public long getReviewsCount() {
        // Reads the nested review count, so it also needs aggregates to be non-null.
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
