package com.bellador.app.model.api.request.lists;

import xr.c_2;

public class GetBookQuotesListRequest {
    @c_2("BookId")
    private final String BookId;

    @c_2("EditionId")
    private final String EditionId;

    @c_2("PageNumber")
    private final int PageNumber;

    @c_2("OrderByMostAgreed")
    private final boolean OrderByMostAgreed;

    /**
     * Book and edition ids are Strings here, unlike the long ids in the library requests;
     * pageNumber is not range-checked.
     */
    public GetBookQuotesListRequest(String bookId, String editionId, int pageNumber, boolean orderByMostAgreed) {
        this.BookId = bookId;
        this.EditionId = editionId;
        this.PageNumber = pageNumber;
        this.OrderByMostAgreed = orderByMostAgreed;
    }
}
