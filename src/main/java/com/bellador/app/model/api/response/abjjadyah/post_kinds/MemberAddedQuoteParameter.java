/*
 * Gson model of a quote's params: the quote's id and text, its author and book by id and name, and
 * the member id. It uses the same keys as MemberLikesQuoteParameter.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import com.google.gson.annotations.SerializedName;

public class MemberAddedQuoteParameter {
    @SerializedName("MemberId")
    public long MemberId;
    @SerializedName("QuoteId")
    public long QuoteId;
    @SerializedName("QuoteText")
    public String QuoteText;
    @SerializedName("AuthorId")
    public long AuthorId;
    @SerializedName("BookId")
    public long BookId;
    @SerializedName("AuthorName")
    public String AuthorName;
    @SerializedName("BookName")
    public String BookName;
}
