/*
 * Immutable Gson body carrying review text, two share flags and a book id, all fixed at
 * construction.
 */
package com.bellador.app.model.api.request.abjjadayah.add;

import com.google.gson.annotations.SerializedName;

public class AddReviewRequest {

    @SerializedName(value = "ReviewText")
    private final String ReviewText;
    @SerializedName(value = "ShareOnFB")
    private final boolean ShareOnFB;
    @SerializedName(value = "ShareOnTW")
    private final boolean ShareOnTW;
    @SerializedName(value = "BookId")
    private final long BookId;

    /**
     * Both booleans are adjacent, so swapping shareOnFb and shareOnTW at a call site compiles
     * silently; bookId comes last.
     */
    public AddReviewRequest(String reviewText, boolean shareOnFb, boolean shareOnTW, long bookId) {
        ReviewText = reviewText;
        ShareOnFB = shareOnFb;
        ShareOnTW = shareOnTW;
        BookId = bookId;
    }
}
