package com.bellador.app.model.api.request.book.action;

import xr.c_2;

public class AddRateToBookRequest {

    @c_2(value = "BookId")
    private final Long BookId;
    @c_2(value = "Rating")
    private final int Rating;

    /**
     * Rating is stored without a range check, so any int value is kept.
     */
    public AddRateToBookRequest(Long bookId, int rating) {
        BookId = bookId;
        Rating = rating;
    }
}
