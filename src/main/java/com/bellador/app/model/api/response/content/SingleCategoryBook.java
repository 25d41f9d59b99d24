/*
 * Holds one book as it appears in a category listing: edition and book ids, title, cover, an
 * author name, options, an ordering value and a rating. Gson builds it through the no-arg
 * constructor, so the text fields and bookOptions start non-null and keep those defaults when
 * their keys are absent.
 */
package com.bellador.app.model.api.response.content;

import com.bellador.app.model.api.response.book.BookOptions;

import com.google.gson.annotations.SerializedName;

public final class SingleCategoryBook {
    /**
     * A primitive double, so a missing rating reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    @SerializedName("averageRating")
    private double averageRating;

    @SerializedName("bookId")
    private long bookId;

    @SerializedName("bookOptions")
    private BookOptions bookOptions;

    @SerializedName("coverPhoto")
    private String coverPhoto;

    /**
     * The field and its JSON key share the spelling defaultAuhtorName. The annotation must match
     * the incoming key exactly, or the value stays "".
     */
    @SerializedName("defaultAuhtorName")
    private String defaultAuhtorName;

    @SerializedName("editionId")
    private long editionId;

    /**
     * A boxed Integer that stays null when the key is absent, unlike the primitive ids and rating,
     * which fall back to 0.
     */
    @SerializedName("platformOrder")
    private Integer platformOrder;

    @SerializedName("title")
    private String title;

    /**
     * Seeds title, coverPhoto and defaultAuhtorName with empty strings and bookOptions with a
     * fresh BookOptions, so a missing key yields these values instead of null. A setter can still
     * store null.
     */
    public SingleCategoryBook() {
        this.title = "";
        this.coverPhoto = "";
        this.defaultAuhtorName = "";
        this.bookOptions = new BookOptions();
    }

    public final double getAverageRating() {
        return this.averageRating;
    }

    public final long getBookId() {
        return this.bookId;
    }

    public final BookOptions getBookOptions() {
        return this.bookOptions;
    }

    public final String getCoverPhoto() {
        return this.coverPhoto;
    }

    public final String getDefaultAuhtorName() {
        return this.defaultAuhtorName;
    }

    public final long getEditionId() {
        return this.editionId;
    }

    public final Integer getPlatformOrder() {
        return this.platformOrder;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public final void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public final void setBookOptions(BookOptions bookOptions) {
        this.bookOptions = bookOptions;
    }

    public final void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public final void setDefaultAuhtorName(String defaultAuhtorName) {
        this.defaultAuhtorName = defaultAuhtorName;
    }

    public final void setEditionId(long editionId) {
        this.editionId = editionId;
    }

    public final void setPlatformOrder(Integer platformOrder) {
        this.platformOrder = platformOrder;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
