package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import xr.c_2;

/**
 * Review post parameters. Blur state has getters only, so it can be set only by JSON mapping.
 */
public final class BookReviewParameterResponse {
    @c_2("MemberId")
    public long MemberId;
    @c_2("BookId")
    public long BookId;
    @c_2("BookReviewId")
    public long BookReviewId;
    @c_2("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @c_2("BookTitle")
    public String BookTitle;
    @c_2("ReviewText")
    public String ReviewText;
    /**
     * When true, blurringMessage is the text to show for the review.
     */
    @c_2("IsBlurred")
    private boolean isBlurred;
    @c_2("BlurringMessage")
    private String blurringMessage;
    @c_2("Authors")
    public HashMap<Long, String> Authors = new HashMap();

    public final boolean isBlurred() {
        return this.isBlurred;
    }

    public final String getBlurringMessage() {
        return this.blurringMessage;
    }
}
