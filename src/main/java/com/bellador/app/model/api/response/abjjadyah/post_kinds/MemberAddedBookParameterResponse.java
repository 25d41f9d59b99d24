/*
 * Gson model of an added-book post's params: the member and book ids, the title and the cover URL.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class MemberAddedBookParameterResponse {
    @SerializedName("MemberId")
    public long MemberId;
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
