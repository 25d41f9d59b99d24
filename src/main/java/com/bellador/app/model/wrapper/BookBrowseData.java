/*
 * Holds one book's details for browse lists as public, mutable, serializable fields. There are
 * three ways to build it. The public full constructor swaps a null title or author for "---". The
 * quote-item and review-item factories turn null wrapper numbers into 0 and then call private
 * constructors that set only some fields, leaving the rest at Java defaults (null, 0, false).
 * Neither factory path swaps null text for "---".
 */
package com.bellador.app.model.wrapper;

import java.io.Serializable;

public class BookBrowseData implements Serializable {

    public String bookTitle;
    public String imageUrl;
    public String authorName;
    public float memberRating;
    public float ratingAvg;
    public long bookId;
    public long editionId;
    public long authorId;
    public long ratingCount;
    public int listing;
    public String sourceRecordId;
    public int quotesCount;
    public int reviewsCount;
    /**
     * Stays false for the no-arg constructor and for review items, because only the full and
     * quote-item constructors set it.
     */
    public boolean isMemberFollowsBook = false;


    public BookBrowseData() {
    }

    /**
     * The parameter order differs from the field order: ratingCount comes before the ids,
     * ratingAvg before memberRating, and reviewsCount before quotesCount at the end. Check
     * positions when calling it, since many neighbours share a type.
     */
    public BookBrowseData(String bookTitle, String imageUrl, String authorName, long ratingCount, long bookId, long editionId, long authorId, float ratingAvg, float memberRating, int listing,boolean isMemberFollowsBook,int reviewsCount,int quotesCount) {
        this.bookTitle = bookTitle==null?"---":bookTitle;
        this.imageUrl = imageUrl;
        this.authorName = authorName==null?"---":authorName;
        this.ratingCount = ratingCount;
        this.bookId = bookId;
        this.editionId = editionId;
        this.authorId = authorId;
        this.ratingAvg = ratingAvg;
        this.memberRating = memberRating;
        this.listing = listing;
        this.isMemberFollowsBook = isMemberFollowsBook;
        this.reviewsCount = reviewsCount;
        this.quotesCount = quotesCount;
    }

    // ---------------------------------------------   Quote Item start
    public static BookBrowseData buildQuoteItem(Long authorId, Long bookId, String imageUrl, String bookTitle, Double ratingAvg, Long ratingCount, boolean isMemberFollowsBook) {
        // A null authorId or ratingAvg becomes 0; for example, ratingAvg 4.25 becomes 4.25f.
        // authorName, editionId, memberRating, listing and both counts keep their defaults.
        return new BookBrowseData(bookTitle, imageUrl, authorId == null ? 0 : authorId,
                bookId, ratingAvg == null ? 0 : ratingAvg.floatValue(), ratingCount == null ? 0 : ratingCount.longValue(),
                isMemberFollowsBook);
    }

    /**
     * Unlike the public constructor, a null title is stored as is.
     */
    private BookBrowseData(String bookTitle, String imageUrl, long authorId, long bookId, float ratingAvg, long ratingCount,boolean isMemberFollowsBook) {
        this.bookTitle = bookTitle;
        this.imageUrl = imageUrl;
        this.authorId = authorId;
        this.bookId = bookId;
        this.ratingAvg = ratingAvg;
        this.ratingCount = ratingCount;
        this.isMemberFollowsBook = isMemberFollowsBook;
    }
    // ---------------------------------------------   Quote Item end



    // ---------------------------------------------   Review Item start
    public static BookBrowseData buildReviewItem(Long bookId, String authorName, String bookTitle, String imageUrl, Double memberRating, Double ratingAvg, long ratingCount, int listing) {
        // A null memberRating or ratingAvg becomes 0f. authorId, editionId, quotesCount and
        // reviewsCount stay 0.
        return new BookBrowseData(bookTitle, imageUrl, authorName, bookId, memberRating == null ? 0 : memberRating.floatValue(),
                ratingAvg == null ? 0 : ratingAvg.floatValue(), ratingCount, listing);
    }

    private BookBrowseData(String bookTitle, String imageUrl, String authorName, long bookId, float memberRating, float ratingAvg, long ratingCount, int listing) {
        this.bookTitle = bookTitle;
        this.imageUrl = imageUrl;
        this.authorName = authorName;
        this.bookId = bookId;
        this.ratingAvg = ratingAvg;
        this.memberRating = memberRating;
        this.ratingCount = ratingCount;
        this.listing = listing;
    }
    // ---------------------------------------------   Review Item end


}
