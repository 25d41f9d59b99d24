package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import xr.c_2;

/**
 * Has the same fields as MemberLikesQuoteParameter, for the quote-adding post kind.
 */
public class MemberAddedQuoteParameter {
    @c_2("MemberId")
    public long MemberId;
    @c_2("QuoteId")
    public long QuoteId;
    @c_2("QuoteText")
    public String QuoteText;
    @c_2("AuthorId")
    public long AuthorId;
    @c_2("BookId")
    public long BookId;
    @c_2("AuthorName")
    public String AuthorName;
    @c_2("BookName")
    public String BookName;
}
