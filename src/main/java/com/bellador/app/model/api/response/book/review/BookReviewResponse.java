/*
 * A review response that adds the reviewed book, read from the "Book" key, to the fields it
 * inherits from SingleReviewResponse.
 */
package com.bellador.app.model.api.response.book.review;

import com.bellador.app.model.api.response.book.BookResponse;

import com.google.gson.annotations.SerializedName;

public final class BookReviewResponse extends SingleReviewResponse {


    @SerializedName("Book")
    private BookResponse book;


    public BookReviewResponse() {
        // all parent properties take their default values
        super();
    }

    public final BookResponse getBook() {
        return book;
    }
}
