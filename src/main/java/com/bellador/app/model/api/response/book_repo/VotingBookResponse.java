/*
 * Holds only the book id, from the "BookId" key, and it stays null when absent.
 */
package com.bellador.app.model.api.response.book_repo;

import com.google.gson.annotations.SerializedName;

public class VotingBookResponse {


    @SerializedName("BookId")
    private Long bookId;

    public Long getBookId() {
        return this.bookId;
    }
}
