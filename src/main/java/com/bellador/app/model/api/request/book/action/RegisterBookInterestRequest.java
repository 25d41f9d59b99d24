package com.bellador.app.model.api.request.book.action;

import xr.c_2;

public class RegisterBookInterestRequest {

    /**
     * The field is package-private, not private, so classes in this package can read it directly.
     */
    @c_2(value = "BookId")
    final Long BookId;

    public RegisterBookInterestRequest(Long bookId) {
        BookId = bookId;
    }
}
