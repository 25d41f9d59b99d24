/*
 * Describes one author entry in a listing, filled either by Gson from JSON or from an
 * AuthorResponse. Rating and book count are boxed, so they can be null, while authorId is a
 * primitive long that falls back to 0.
 */
package com.bellador.app.model.api.response.content;

import com.bellador.app.model.api.response.author.AuthorResponse;

import com.google.gson.annotations.SerializedName;

public final class SingleAuthor {
    /**
     * Boxed Double and Long: a missing value stays null rather than becoming 0, so callers must
     * check for null before unboxing.
     */
    @SerializedName("averageRating")
    private Double averageRating;

    @SerializedName("booksCount")
    private Long booksCount;

    @SerializedName("authorId")
    private long authorId;

    @SerializedName("coverPhoto")
    private String coverPhoto;

    @SerializedName("name")
    private String name;

    /**
     * Copies only the id, the name and the photo URL, with photoUrl landing in coverPhoto.
     * averageRating and booksCount stay null because nothing here sets them. A null authorResponse
     * throws NullPointerException.
     */
    public SingleAuthor(AuthorResponse authorResponse) {
        this.authorId = authorResponse.getId();
        this.name = authorResponse.getName();
        this.coverPhoto = authorResponse.getPhotoUrl();
    }

    public final long getAuthorId() {
        return this.authorId;
    }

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

    public final void setAuthorId(long authorId) {
        this.authorId = authorId;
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
}
