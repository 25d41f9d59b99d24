/*
 * Holds one page of an author's quotes together with pagesCount, the number of pages the reply
 * reports. The quotes list is null when the reply lacks that key.
 */
package com.bellador.app.model.api.response.author;

import com.bellador.app.model.api.response.quote.WriterQuoteResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaginatedAuthorQuotes
{
    @SerializedName("pagesCount") private int pagesCount;
    @SerializedName("quotes") private ArrayList<WriterQuoteResponse> quotes;

    public int getPagesCount() {
        return pagesCount;
    }

    public ArrayList<WriterQuoteResponse> getQuotes() {
        return quotes;
    }
}
