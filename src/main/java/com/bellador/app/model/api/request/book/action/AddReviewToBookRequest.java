package com.bellador.app.model.api.request.book.action;

import kotlin.jvm.internal.Intrinsics;
import tw.m_2;

import xr.c_2;

/**
 * Holds page number, ordering flag and review type alongside the ids, and all fields are final.
 */
public final class AddReviewToBookRequest {
    @c_2(value = "BookId")
    private final String bookId;
    @c_2(value = "EditionId")
    private final String editionId;
    @c_2(value = "PageNumber")
    private final int pageNumber;
    @c_2(value = "OrderByMostAgreed")
    private final boolean orderByMostAgreed;
    @c_2(value = "ReviewType")
    private final int reviewType;

    /**
     * Only bookId and editionId go through Intrinsics.checkNotNullParameter. pageNumber and reviewType keep zero or negative
     * values as given.
     */
    public AddReviewToBookRequest(String bookId, String editionId, int pageNumber, boolean orderByMostAgreed, int reviewType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(editionId, "editionId");
        this.bookId = bookId;
        this.editionId = editionId;
        this.pageNumber = pageNumber;
        this.orderByMostAgreed = orderByMostAgreed;
        this.reviewType = reviewType;
    }
}
