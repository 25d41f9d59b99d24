/*
 * Gson model of a book-rating post's params: the member, the Rating value, and the book's id,
 * title, cover URL and authors.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class BookRatingParameterResponse {
    @SerializedName("MemberId")
    public long MemberId;
    @SerializedName("Rating")
    public int Rating;
    @SerializedName("BookId")
    public long BookId;
    @SerializedName("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @SerializedName("BookTitle")
    public String BookTitle;
    /**
     * Maps author ids to names and stays empty when the JSON omits Authors.
     */
    @SerializedName("Authors")
    public HashMap<Long, String> Authors = new HashMap();
}
