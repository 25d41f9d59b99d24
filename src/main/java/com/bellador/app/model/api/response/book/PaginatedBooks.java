/*
 * Holds one page of main-page book results from JSON, together with a total page count that may
 * arrive under either of two keys.
 */
package com.bellador.app.model.api.response.book;

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaginatedBooks {


    @SerializedName("books")
    ArrayList<MainPageBookResponse> books;


    @SerializedName("pageCount")
    private int pageCount;
    @SerializedName("pagesCount")
    private int pagesCount;


    public ArrayList<MainPageBookResponse> getBooks() {
        return books;
    }

    /**
     * Prefers "pageCount" and falls back to "pagesCount" only when the first is 0. For example,
     * pageCount 0 and pagesCount 5 return 5, and pageCount 3 returns 3 whatever pagesCount holds.
     */
    public int getPagesCount() {
        return pageCount == 0 ? pagesCount : pageCount;
    }
}
