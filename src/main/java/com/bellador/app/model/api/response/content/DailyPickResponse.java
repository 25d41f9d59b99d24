/*
 * Models a single featured-book payload read by Gson: the book's id, title and cover image, plus a
 * separate title and description for the pick itself. Each field has a matching getter and setter,
 * with no checks.
 */
package com.bellador.app.model.api.response.content;

import com.google.gson.annotations.SerializedName;

public final class DailyPickResponse {
    @SerializedName("bookId")
    private long bookId;

    @SerializedName("bookTitle")
    private String bookTitle;

    @SerializedName("coverPhoto")
    private String coverPhoto;

    /**
     * The JSON key "description" is stored in desc, so only the annotation string decides the
     * mapping and renaming the field leaves it intact.
     */
    @SerializedName("description")
    private String desc;

    /**
     * Distinct from bookTitle: the two values come from separate keys and nothing here keeps them
     * in sync.
     */
    @SerializedName("title")
    private String title;

    public final long getBookId() {
        return this.bookId;
    }

    public final String getBookTitle() {
        return this.bookTitle;
    }

    public final String getCoverPhoto() {
        return this.coverPhoto;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public final void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public final void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
