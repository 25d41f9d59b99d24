/*
 * Gson body with one boxed book id; the field is package-private rather than private, but Gson
 * still serializes it under "BookId".
 */
package com.bellador.app.model.api.request.book.action;

import com.google.gson.annotations.SerializedName;

public class RegisterBookInterestRequest {

    @SerializedName(value = "BookId")
    final Long BookId;

    public RegisterBookInterestRequest(Long bookId) {
        BookId = bookId;
    }
}
