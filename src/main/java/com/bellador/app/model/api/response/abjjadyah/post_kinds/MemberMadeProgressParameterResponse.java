/*
 * Gson model of a reading-progress post's params: the book and edition ids, cover image fields,
 * title and authors, with Progress and PageCount as separate ints.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class MemberMadeProgressParameterResponse {
    @SerializedName("BookEditionId")
    public long BookEditionId;
    @SerializedName("Progress")
    public int Progress;
    @SerializedName("PageCount")
    public int PageCount;
    @SerializedName("BookId")
    public long BookId;
    @SerializedName("MemberId")
    public long MemberId;
    @SerializedName("BookImageCdnType")
    public int BookImageCdnType;
    @SerializedName("BookImageId")
    public String BookImageId;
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
