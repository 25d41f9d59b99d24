/*
 * One page of book search results, holding the total book count, the page count and the book list,
 * parsed by Gson.
 */
package com.bellador.app.model.api.response.search;

import com.bellador.app.model.api.response.book.BookResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookSearchResultResponse {


    @SerializedName("BookCount")
    private Integer BookCount;
    @SerializedName("PageCount")
    private Integer PageCount;
    /**
     * Initialized to an empty list so getBooks has a list when the key is missing; getBooks
     * returns this same list, not a copy.
     */
    @SerializedName("Books")
    private List<BookResponse> Books = new ArrayList<>();

    public Integer getBookCount() {
        return BookCount;
    }

    public List<BookResponse> getBooks() {
        return Books;
    }

    public Integer getPageCount() {
        return PageCount;
    }

}
