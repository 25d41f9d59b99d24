package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import java.io.Serializable;
import java.util.HashMap;

import xr.c_2;

/**
 * Serializable parameters for a book listing post. Authors maps author id to author name.
 */
public class BookListingParameterResponse implements Serializable {
    @c_2("MemberId")
    public long MemberId;
    @c_2("Listing")
    public int Listing;
    @c_2("BookId")
    public long BookId;
    @c_2("BookImageQualifiedUrl")
    public String BookImageQualifiedUrl;
    @c_2("BookTitle")
    public String BookTitle;
    @c_2("Authors")
    public HashMap<Long, String> Authors = new HashMap();
}
