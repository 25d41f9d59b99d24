/*
 * Gson model of a book-listing post's params, made Serializable, with the Listing value kept as a
 * plain int code.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.io.Serializable;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class BookListingParameterResponse implements Serializable {
    @SerializedName("MemberId")
    public long MemberId;
    @SerializedName("Listing")
    public int Listing;
    @SerializedName("BookId")
    public long BookId;
    @SerializedName("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @SerializedName("BookTitle")
    public String BookTitle;
    /**
     * Maps author ids to names, the shape NewsFeedParamsUtils' author helpers read. It stays empty
     * when the JSON has no Authors key.
     */
    @SerializedName("Authors")
    public HashMap<Long, String> Authors = new HashMap();
}
