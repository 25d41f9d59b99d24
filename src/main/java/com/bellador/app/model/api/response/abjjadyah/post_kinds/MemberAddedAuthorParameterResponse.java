/*
 * Gson model carrying an author's id, name and image fields together with the member id, all as
 * public fields under their JSON names, for a post about an added author.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import com.google.gson.annotations.SerializedName;

public class MemberAddedAuthorParameterResponse {
    @SerializedName("AuthorId")
    public long AuthorId;
    @SerializedName("MemberId")
    public long MemberId;
    @SerializedName("AuthorImageQualifiedUrl")
    public String AuthorImageQualifiedUrl;
    @SerializedName("AuthorName")
    public String AuthorName;
    @SerializedName("AuthorImageId")
    public String AuthorImageId;
    @SerializedName("AuthorImageCdnType")
    public int AuthorImageCdnType;
}
