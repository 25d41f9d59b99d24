package com.bellador.app.model.api.request.abjjadayah.add;

import xr.c_2;

public class AddReviewRequest {

    @c_2(value = "ReviewText")
    private final String ReviewText;
    @c_2(value = "ShareOnFB")
    private final boolean ShareOnFB;
    @c_2(value = "ShareOnTW")
    private final boolean ShareOnTW;
    @c_2(value = "BookId")
    private final long BookId;

    /**
     * The two flags come as ShareOnFB then ShareOnTW. Both are boolean, so passing them in the
     * wrong order compiles.
     */
    public AddReviewRequest(String reviewText, boolean shareOnFb, boolean shareOnTW, long bookId) {
        ReviewText = reviewText;
        ShareOnFB = shareOnFb;
        ShareOnTW = shareOnTW;
        BookId = bookId;
    }
}
