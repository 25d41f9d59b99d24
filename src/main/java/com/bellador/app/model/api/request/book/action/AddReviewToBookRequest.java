/*
 * Immutable Gson body carrying a book id, an edition id, a page number, a most-agreed ordering
 * flag and a review type code. The Java fields are camelCase, while @SerializedName supplies the
 * capitalized JSON keys. Both ids are Strings here, unlike the Long book ids in sibling requests.
 */
package com.bellador.app.model.api.request.book.action;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AddReviewToBookRequest {
    @SerializedName(value = "BookId")
    private final String bookId;
    @SerializedName(value = "EditionId")
    private final String editionId;
    @SerializedName(value = "PageNumber")
    private final int pageNumber;
    @SerializedName(value = "OrderByMostAgreed")
    private final boolean orderByMostAgreed;
    @SerializedName(value = "ReviewType")
    private final int reviewType;

    /**
     * Only bookId and editionId go through Intrinsics.checkNotNullParameter. pageNumber and reviewType keep zero or negative
     * values as given.
     */
    public AddReviewToBookRequest(String bookId, String editionId, int pageNumber, boolean orderByMostAgreed, int reviewType) {
        // Both checks run before any field is assigned, and the exception message names the
        // offending parameter.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(editionId, "editionId");
        this.bookId = bookId;
        this.editionId = editionId;
        this.pageNumber = pageNumber;
        this.orderByMostAgreed = orderByMostAgreed;
        this.reviewType = reviewType;
    }
}
