package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import xr.c_2;

/**
 * Parameters for a member adding an author. The image is described by url, id and CDN type
 * together.
 */
public class MemberAddedAuthorParameterResponse {
    @c_2("AuthorId")
    public long AuthorId;
    @c_2("MemberId")
    public long MemberId;
    @c_2("AuthorImageQualifiedUrl")
    public String AuthorImageQualifiedUrl;
    @c_2("AuthorName")
    public String AuthorName;
    @c_2("AuthorImageId")
    public String AuthorImageId;
    @c_2("AuthorImageCdnType")
    public int AuthorImageCdnType;
}
