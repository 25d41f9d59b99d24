package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.util.HashMap;

import xr.c_2;

/**
 * Rating post parameters. Authors starts empty and is keyed by author id, with names as values.
 */
public class BookRatingParameterResponse {
    @c_2("MemberId")
    public long MemberId;
    @c_2("Rating")
    public int Rating;
    @c_2("BookId")
    public long BookId;
    @c_2("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @c_2("BookTitle")
    public String BookTitle;
    @c_2("Authors")
    public HashMap<Long, String> Authors = new HashMap();
}
