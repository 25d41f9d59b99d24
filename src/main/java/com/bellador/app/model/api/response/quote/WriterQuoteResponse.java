/*
 * Gson-mapped quote record, keyed by the capitalized JSON names in the annotations, that
 * toTopQuote turns into a TopQuote. The nested CreatedBy object supplies the poster identity, and
 * the optional bookInfo supplies the book fields and the author name.
 */
package com.bellador.app.model.api.response.quote;

import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.api.response.book_repo.QuotePoster;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WriterQuoteResponse {
    @SerializedName("Id")
    private long id;
    @SerializedName("QuoteText")
    private String quoteText;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("BookInfo")
    private MainPageBookResponse bookInfo;
    @SerializedName("LikeCount")
    private long likeCount;
    @SerializedName("MemberLikesQuote")
    private boolean memberLikesQuote;
    @SerializedName("CreatedBy")
    private CreatedBy createdBy;

    public static final class CreatedBy {
        @SerializedName("Id")
        private long id;
        @SerializedName("Name")
        private String name;
        @SerializedName("ProfileImageUrl")
        private String profileImageUrl;

        public final long getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getProfileImageUrl() {
            return this.profileImageUrl;
        }
    }

    public final TopQuote toTopQuote() {
        CreatedBy createdBy = this.createdBy;
        // Throws if the payload had no CreatedBy object, so only quotes that carry a poster can be
        // converted; the later this.createdBy reads rely on this check.
        Intrinsics.checkNotNull(createdBy);
        QuotePoster quotePoster = new QuotePoster(Long.valueOf(createdBy.getId()), this.createdBy.getName(), this.createdBy.getProfileImageUrl());
        BookResponse book = new BookResponse();
        // Without book info the quote still gets an empty BookResponse rather than null, so
        // TopQuote always receives a book object.
        if (this.bookInfo != null) {
            book = new BookResponse(this.bookInfo.getBookId(), this.bookInfo.getTitle(), this.bookInfo.getCoverImageUrl(), this.bookInfo.getAverageRating());
        }
        // The primitive id, like count and like flag are boxed here; the author name is null when
        // there is no book info, because it is read from bookInfo.
        return new TopQuote(Long.valueOf(this.id), this.quoteText, quotePoster, this.createdDate, book, Long.valueOf(this.likeCount), Boolean.valueOf(this.memberLikesQuote), this.bookInfo != null ? this.bookInfo.getDefaultAuthorName() : null);
    }
}
