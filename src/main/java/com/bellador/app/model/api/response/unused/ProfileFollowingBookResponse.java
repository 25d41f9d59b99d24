/*
 * Fixes the element type of the following list to BookResponse for Gson.
 */
package com.bellador.app.model.api.response.unused;

import com.bellador.app.model.api.response.book.BookResponse;

public class ProfileFollowingBookResponse extends ProfileFollowingResponse<BookResponse> {
}
