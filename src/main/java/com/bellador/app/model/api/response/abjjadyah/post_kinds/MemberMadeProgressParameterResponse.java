package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import xr.c_2;

/**
 * Reading-progress parameters. Progress and PageCount are plain ints, so any ratio of the two
 * needs PageCount above zero.
 */
public class MemberMadeProgressParameterResponse {
    @c_2("BookEditionId")
    public long BookEditionId;
    @c_2("Progress")
    public int Progress;
    @c_2("PageCount")
    public int PageCount;
    @c_2("BookId")
    public long BookId;
    @c_2("MemberId")
    public long MemberId;
    @c_2("BookImageCdnType")
    public int BookImageCdnType;
    @c_2("BookImageId")
    public String BookImageId;
    @c_2("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @c_2("BookTitle")
    public String BookTitle;
    /**
     * Starts empty and maps author id to author name.
     */
    @c_2("Authors")
    public HashMap<Long, String> Authors = new HashMap();
}
