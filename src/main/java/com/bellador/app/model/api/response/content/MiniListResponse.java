/*
 * Describes a short titled list of books as Gson reads it, pairing list metadata (id, title,
 * description) with MainPageBookResponse entries. Unlike the other payloads in this package, its
 * JSON keys are capitalized.
 */
package com.bellador.app.model.api.response.content;

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class MiniListResponse {
    /**
     * The key is "Books" with a capital B; a lowercase key in the JSON would not match and would
     * leave this field null.
     */
    @SerializedName("Books")
    private ArrayList<MainPageBookResponse> books;

    @SerializedName("Description")
    private String desc;

    @SerializedName("Id")
    private long id;

    /**
     * Starts as an empty string, so getTitle returns "" rather than null when the "Title" key is
     * absent.
     */
    @SerializedName("Title")
    private String title = "";

    public final ArrayList<MainPageBookResponse> getBooks() {
        return this.books;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBooks(ArrayList<MainPageBookResponse> books) {
        this.books = books;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
