/*
 * Asks for one page of a book's quotes, optionally ordered by most agreed.
 */
package com.bellador.app.model.api.request.lists;

import com.google.gson.annotations.SerializedName;

public class GetBookQuotesListRequest {
    @SerializedName("BookId")
    private final String BookId;

    @SerializedName("EditionId")
    private final String EditionId;

    @SerializedName("PageNumber")
    private final int PageNumber;

    @SerializedName("OrderByMostAgreed")
    private final boolean OrderByMostAgreed;

    /**
     * Book and edition ids are passed as Strings, not numbers, so Gson writes them quoted; a null
     * id is left out under Gson's default settings.
     */
    public GetBookQuotesListRequest(String bookId, String editionId, int pageNumber, boolean orderByMostAgreed) {
        this.BookId = bookId;
        this.EditionId = editionId;
        this.PageNumber = pageNumber;
        this.OrderByMostAgreed = orderByMostAgreed;
    }
}
