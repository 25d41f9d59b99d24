package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import xr.c_2;

/**
 * Parameters for a member adding a book. Authors is keyed by author id and starts empty.
 */
public class MemberAddedBookParameterResponse {
    @c_2("MemberId")
    public long MemberId;
    @c_2("BookId")
    public long BookId;
    @c_2("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @c_2("BookTitle")
    public String BookTitle;
    @c_2("Authors")
    public HashMap<Long, String> Authors = new HashMap();
}
