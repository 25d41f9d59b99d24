/*
 * Gson body pairing a boxed book id with an integer rating; the rating is stored as given, with no
 * range check here.
 */
package com.bellador.app.model.api.request.book.action;

import com.google.gson.annotations.SerializedName;

public class AddRateToBookRequest {

    @SerializedName(value = "BookId")
    private final Long BookId;
    @SerializedName(value = "Rating")
    private final int Rating;

    public AddRateToBookRequest(Long bookId, int rating) {
        BookId = bookId;
        Rating = rating;
    }
}
