/*
 * Gson model of a book review post's params, holding the book, review ids, review text, authors
 * and a blur flag with its message. Most fields are public, while the blur pair is private and
 * read through final getters.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public final class BookReviewParameterResponse {
    @SerializedName("MemberId")
    public long MemberId;
    @SerializedName("BookId")
    public long BookId;
    @SerializedName("BookReviewId")
    public long BookReviewId;
    @SerializedName("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @SerializedName("BookTitle")
    public String BookTitle;
    @SerializedName("ReviewText")
    public String ReviewText;
    /**
     * Paired with blurringMessage; when absent from the JSON, the two stay false and null.
     */
    @SerializedName("IsBlurred")
    private boolean isBlurred;
    @SerializedName("BlurringMessage")
    private String blurringMessage;
    @SerializedName("Authors")
    public HashMap<Long, String> Authors = new HashMap();

    public final boolean isBlurred() {
        return this.isBlurred;
    }

    public final String getBlurringMessage() {
        return this.blurringMessage;
    }
}
