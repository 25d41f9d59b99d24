/*
 * Describes one publisher entry in a listing, read by Gson from the "publisherId", "name",
 * "coverPhoto", "averageRating" and "booksCount" keys. Its shape mirrors SingleAuthor, apart from
 * the id key and the lack of a constructor that copies from another response.
 */
package com.bellador.app.model.api.response.content;

import com.google.gson.annotations.SerializedName;

public final class SinglePublisher {
    /**
     * Boxed, like booksCount, so an absent rating or count stays null. Callers must check for null
     * before unboxing or comparing.
     */
    @SerializedName("averageRating")
    private Double averageRating;

    @SerializedName("booksCount")
    private Long booksCount;

    @SerializedName("coverPhoto")
    private String coverPhoto;

    @SerializedName("name")
    private String name;

    /**
     * A primitive long, so a missing id reads as 0 rather than null.
     */
    @SerializedName("publisherId")
    private long publisherId;

    public final Double getAverageRating() {
        return this.averageRating;
    }

    public final Long getBooksCount() {
        return this.booksCount;
    }

    public final String getCoverPhoto() {
        return this.coverPhoto;
    }

    public final String getName() {
        return this.name;
    }

    public final long getPublisherId() {
        return this.publisherId;
    }

    public final void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public final void setBooksCount(Long booksCount) {
        this.booksCount = booksCount;
    }

    public final void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }
}
