/*
 * Models one book's details as parsed from JSON and turns them into the two shapes other code
 * consumes: an AudioBookDataModel and a DownloadableBook. Most derived values go through the
 * default edition, found by scanning editions for the first one flagged isDefault. editionInfo and
 * getEditionInfo both do this scan and throw, with no checked-exception declaration, when none is
 * flagged, so the publisher helpers, isBookFree, isPublisherHasPage and both conversions fail on
 * such a book. Author values come from the authors list, either directly or through the
 * AuthorResponse.Companion helpers, and the list getters hand out the fields themselves.
 */
package com.bellador.app.model.api.response.book;

import audiobook.AudioBookDataModel;

import books.AuthorInfo;
import books.Category;
import books.PublisherRef;

import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.extra.Aggregates;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.api.response.book.extra.EditionResponse;
import com.bellador.app.model.api.response.book.extra.PublisherResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.SingleReviewResponse;
import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.model.common.DownloadableBookEnforcer;
import com.bumptech.glide.f_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

/**
 * Fields other than title, bookId and the four lists are boxed or references and stay null when
 * the JSON lacks their key, so callers of those getters must check for null.
 */
public final class BookInfoResponse implements DownloadableBookEnforcer {

    @SerializedName(value = "Aggregates")
    private Aggregates aggregates;
    @SerializedName(value = "AverageRating")
    private Double averageRating;
    @SerializedName(value = "CoverImageUrl")
    private String coverImageUrl;
    @SerializedName(value = "CoverImageUrls")
    private List<CoverImageModel> coverImageUrls;
    @SerializedName(value = "Description")
    private String description;
    @SerializedName(value = "DownloadedCount")
    private Long downloadedCount;
    @SerializedName(value = "MemberAudioListing")
    private Integer memberAudioListing;
    @SerializedName(value = "MemberEbookListing")
    private Integer memberEbookListing;
    @SerializedName(value = "MemberFollowsBook")
    private Boolean memberFollowsBook;
    @SerializedName(value = "MemberListing")
    private Integer memberListing;
    @SerializedName(value = "MemberProgress")
    private Long memberProgress;
    @SerializedName(value = "MemberRating")
    private Double memberRating;
    @SerializedName(value = "MemberRatings")
    private List<MemberRatingsModel> memberRatings;

    @SerializedName(value = "ParticipationCount")
    private Long participationCount;
    @SerializedName(value = "RatingCount")
    private Long ratingCount;
    @SerializedName(value = "SourceRecordId")
    private String sourceRecordId;
    @SerializedName(value = "TopQuote")
    private TopQuote topQuote;
    @SerializedName(value = "TotalAudioBookDurationInMinutes")
    private Integer totalAudioBookDurationInMinutes;
    @SerializedName(value = "Title")
    private final String title;
    @SerializedName(value = "BookId")
    private final long bookId;
    @SerializedName(value = "Reviews")
    private final List<SingleReviewResponse> reviews;
    @SerializedName(value = "Authors")
    private final List<AuthorResponse> authors;
    @SerializedName(value = "Editions")
    private final ArrayList<EditionResponse> editions;
    @SerializedName(value = "Categories")
    private final ArrayList<BookCategory> categories;
    @SerializedName(value = "BookOptions")
    public BookOptionsCapitalized bookOptions;

    /**
     * The Kotlin null check throws on a null title before any field is set; the four lists start
     * empty and bookOptions starts with its defaults (ratable, reviewable and quotable true, both
     * hide flags false).
     */
    public BookInfoResponse(String title, long bookId) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.bookId = bookId;
        this.title = title;
        this.reviews = new ArrayList<>();
        this.authors = new ArrayList<>();
        this.editions = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.bookOptions = new BookOptionsCapitalized();
    }

    /**
     * Returns the first edition whose isDefault is true. An empty list or a list with no default
     * edition reaches the Exception below, and the catch rethrows it, or any other Throwable from
     * the loop, unchanged through sneakyThrow.
     */
    public final EditionResponse editionInfo() {
        try {
            for (EditionResponse edition : this.editions) {
                if (edition.isDefault()) {
                    return edition;
                }
            }
            throw new Exception("default edition not found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 0 when the default edition has no publisher, or has a publisher with a null name
     * even if that publisher has an id; otherwise it returns the publisher's id as a long.
     * editionInfo is called up to three times, each call rescanning editions.
     */
    public final long gePublisherId() {
        if (editionInfo().getPublisher() == null) {
            return 0;
        }
        PublisherResponse publisher = editionInfo().getPublisher();
        Intrinsics.checkNotNull(publisher);
        if (publisher.getName() == null) {
            return 0;
        }
        PublisherResponse namedPublisher = editionInfo().getPublisher();
        Intrinsics.checkNotNull(namedPublisher);
        // The Kotlin check throws here if a named publisher has a null id, instead of returning 0.
        Number id = namedPublisher.getId();
        Intrinsics.checkNotNullExpressionValue(id, "{\n            editionInf\u2026.publisher!!.id\n        }");
        return id.longValue();
    }

    /**
     * Uses the same two guards as gePublisherId but returns "" instead of 0, so a publisher
     * without a name reads as "" here and as id 0 there.
     */
    public final String gePublisherName() {
        if (editionInfo().getPublisher() == null) {
            return "";
        }
        PublisherResponse publisher = editionInfo().getPublisher();
        Intrinsics.checkNotNull(publisher);
        if (publisher.getName() == null) {
            return "";
        }
        PublisherResponse namedPublisher = editionInfo().getPublisher();
        Intrinsics.checkNotNull(namedPublisher);
        String name = namedPublisher.getName();
        Intrinsics.checkNotNullExpressionValue(name, "{\n            editionInf\u2026ublisher!!.name\n        }");
        return name;
    }

    public final Aggregates getAggregates() {
        return this.aggregates;
    }

    /**
     * Takes the id of the first author flagged isMainAuthor, or 0 when the list is empty or no
     * author is flagged; getDefaultAuthor runs twice, and each run scans the list.
     */
    public final Long getAuthorId() {
        Long authorId;
        if (getDefaultAuthor() != null) {
            AuthorResponse defaultAuthor = getDefaultAuthor();
            Intrinsics.checkNotNull(defaultAuthor);
            authorId = defaultAuthor.getId();
        } else {
            authorId = 0L;
        }
        return authorId;
    }

    public final String getAuthorName() {
        return AuthorResponse.Companion.getAuthorName(this.authors);
    }

    public final List<AuthorResponse> getAuthors() {
        return this.authors;
    }

    /**
     * Rounds to two decimals by formatting with the pattern 0.00 and parsing the text back.
     * Locale.US symbols force a dot as the decimal separator, so Double.parseDouble accepts the
     * text on a device with any locale. Example: 3.456 formats as "3.46" and returns 3.46, and a
     * null rating returns 0.0.
     */
    public final Double getAverageRating() {
        Double rating;
        if (this.averageRating == null) {
            rating = Double.valueOf(0.0d);
        } else {
            String format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(this.averageRating);
            Intrinsics.checkNotNullExpressionValue(format, "f");
            rating = Double.valueOf(Double.parseDouble(format));
        }
        return rating;
    }

    public final long getBookId() {
        return this.bookId;
    }

    public final ArrayList<BookCategory> getCategories() {
        return this.categories;
    }

    public final String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public final List<CoverImageModel> getCoverImageUrls() {
        return this.coverImageUrls;
    }

    /**
     * Returns the first author whose isMainAuthor is true, or null when the list is empty or no
     * author is flagged.
     */
    public final AuthorResponse getDefaultAuthor() {
        for (AuthorResponse author : this.authors) {
            if (author.isMainAuthor()) {
                return author;
            }
        }
        return null;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getDownloadedCount() {
        return this.downloadedCount;
    }

    /**
     * Performs the same scan and failure path as editionInfo, with only the exception message
     * differing.
     */
    public final EditionResponse getEditionInfo() {
        try {
            for (EditionResponse edition : this.editions) {
                if (edition.isDefault()) {
                    return edition;
                }
            }
            throw new Exception("Edition info cant be null");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final ArrayList<EditionResponse> getEditions() {
        return this.editions;
    }

    public final AuthorResponse getMainAuthor() {
        return AuthorResponse.Companion.getMainAuthor(this.authors);
    }

    public final Integer getMemberAudioListing() {
        return this.memberAudioListing;
    }

    public final Integer getMemberEbookListing() {
        return this.memberEbookListing;
    }

    public final Boolean getMemberFollowsBook() {
        return this.memberFollowsBook;
    }

    public final Integer getMemberListing() {
        return this.memberListing;
    }

    public final Long getMemberProgress() {
        return this.memberProgress;
    }

    public final Double getMemberRating() {
        return this.memberRating;
    }

    public final List<MemberRatingsModel> getMemberRatings() {
        return this.memberRatings;
    }

    public final Long getParticipationCount() {
        return this.participationCount;
    }

    public final Long getRatingCount() {
        return this.ratingCount;
    }

    public final List<SingleReviewResponse> getReviews() {
        return this.reviews;
    }

    public final String getSourceRecordId() {
        return this.sourceRecordId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final TopQuote getTopQuote() {
        return this.topQuote;
    }

    public final Integer getTotalAudioBookDurationInMinutes() {
        return this.totalAudioBookDurationInMinutes;
    }

    /**
     * A book counts as free only when the default edition is public domain and its price is
     * exactly 0.0, so a public-domain edition priced 0.01 is not free. The && skips the second
     * getEditionInfo call when isPublicDomain is false.
     */
    public final boolean isBookFree() {
        return getEditionInfo().isPublicDomain() && getEditionInfo().getPrice() == 0.0d;
    }

    /**
     * Returns true only when the default edition has a publisher whose isStore is true; a missing
     * publisher gives false, and a missing default edition throws.
     */
    public final boolean isPublisherHasPage() {
        if (getEditionInfo().getPublisher() != null) {
            PublisherResponse publisher = getEditionInfo().getPublisher();
            Intrinsics.checkNotNull(publisher);
            if (publisher.isStore()) {
                return true;
            }
        }
        return false;
    }

    public final void setMemberFollowsBook(Boolean memberFollowsBook) {
        this.memberFollowsBook = memberFollowsBook;
    }

    public final void setMemberRating(Double memberRating) {
        this.memberRating = memberRating;
    }

    /**
     * Gathers this book's values into an AudioBookDataModel, and flag is passed through unchanged
     * as the fifth constructor argument. Category values come from the first category only. Each
     * optional value becomes null when its source is absent, except the cover URL and publisher
     * name, which become "", and authorId, which falls back to 0.
     */
    public final AudioBookDataModel toAudioBookDataModel(boolean flag) {
        String coverUrl;
        String categoryName;
        Long categoryId;
        Long parentCategoryId;
        String parentCategoryTitle;
        Long publisherId;
        String mainAuthorName;
        Long mainAuthorId;
        AuthorResponse roleAuthor;
        String roleAuthorName;
        AuthorResponse roleAuthorForId;
        Long roleAuthorId;
        long bookId = this.bookId;
        // This throws through getEditionInfo when no edition is default, before any other value is
        // gathered.
        long editionId = getEditionInfo().getEditionId();
        String title = this.title;
        String authorName = getAuthorName();
        String cover = this.coverImageUrl;
        if (cover == null) {
            coverUrl = "";
        } else {
            coverUrl = cover;
        }
        boolean isBookFree = isBookFree();
        // Each of the four category lookups calls firstOrNull again, so an empty categories list
        // leaves the name, id, parent id and parent title all null.
        BookCategory firstCategory = CollectionsKt.firstOrNull(this.categories);
        if (firstCategory == null) {
            categoryName = null;
        } else {
            categoryName = firstCategory.getName();
        }
        BookCategory categoryForId = CollectionsKt.firstOrNull(this.categories);
        if (categoryForId == null) {
            categoryId = null;
        } else {
            categoryId = categoryForId.getId();
        }
        BookCategory categoryForParentId = CollectionsKt.firstOrNull(this.categories);
        if (categoryForParentId == null) {
            parentCategoryId = null;
        } else {
            parentCategoryId = categoryForParentId.getParentCategoryId();
        }
        BookCategory categoryForParentTitle = CollectionsKt.firstOrNull(this.categories);
        if (categoryForParentTitle == null) {
            parentCategoryTitle = null;
        } else {
            parentCategoryTitle = categoryForParentTitle.getParentTitle();
        }
        // The name passes through gePublisherName's guards, while the id below is read straight
        // from the publisher. A publisher that has an id but a null name therefore yields name ""
        // together with that id.
        String publisherName = gePublisherName();
        PublisherResponse publisher = editionInfo().getPublisher();
        if (publisher == null) {
            publisherId = null;
        } else {
            publisherId = publisher.getId();
        }
        // The main author comes from the AuthorResponse.Companion helper and is null-checked
        // before both the name and the id are read.
        AuthorResponse mainAuthor = getMainAuthor();
        if (mainAuthor == null) {
            mainAuthorName = null;
        } else {
            mainAuthorName = mainAuthor.getName();
        }
        AuthorResponse mainAuthorForId = getMainAuthor();
        if (mainAuthorForId == null) {
            mainAuthorId = null;
        } else {
            mainAuthorId = Long.valueOf(mainAuthorForId.getId());
        }
        // first author with role id 12
        Iterator<AuthorResponse> authorIterator = this.authors.iterator();
        // The loop exits with roleAuthor set to null when the iterator runs out; otherwise it
        // stops at the first author whose roleId is non-null and equal to 12. The null assignment
        // matters because, without it, an unmatched last author would be kept.
        while (true) {
            if (!authorIterator.hasNext()) {
                roleAuthor = null;
                break;
            }
            roleAuthor = authorIterator.next();
            Integer roleId = roleAuthor.getRoleId();
            if (roleId != null && roleId.intValue() == 12) {
                break;
            }
        }
        if (roleAuthor != null) {
            roleAuthorName = roleAuthor.getName();
        } else {
            roleAuthorName = null;
        }
        // The same search runs again to get the id; both loops stop at the same author, so the
        // role name and role id always belong together.
        Iterator<AuthorResponse> authorIdIterator = this.authors.iterator();
        while (true) {
            if (!authorIdIterator.hasNext()) {
                roleAuthorForId = null;
                break;
            }
            roleAuthorForId = authorIdIterator.next();
            Integer roleId = roleAuthorForId.getRoleId();
            if (roleId != null && roleId.intValue() == 12) {
                break;
            }
        }
        if (roleAuthorForId != null) {
            roleAuthorId = Long.valueOf(roleAuthorForId.getId());
        } else {
            roleAuthorId = null;
        }
        // authorId comes from the isMainAuthor flag through getAuthorId, separately from
        // mainAuthorId above, which comes from the Companion helper.
        Long authorId = getAuthorId();
        return new AudioBookDataModel(bookId, editionId, title, coverUrl, flag, isBookFree, authorName, authorId, mainAuthorName, mainAuthorId, publisherName, publisherId, categoryName, categoryId, parentCategoryTitle, parentCategoryId, roleAuthorName, roleAuthorId);
    }

    /**
     * Builds a DownloadableBook for the default edition, mapping each author and each category to
     * the AuthorInfo and Category types. Any Throwable raised inside, including a missing default
     * edition or an empty edition id, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public DownloadableBook toDownloadableBook() {
        String coverUrl;
        String categoryTitle;
        String parentCategoryTitle;
        try {
            // The book is built only when f_2.Z0 returns non-empty text for the edition id; an
            // empty result falls through to the exception after the if block.
            String editionIdText = f_2.Z0(getEditionInfo().getEditionId());
            if (!(editionIdText.length() == 0)) {
                String title = this.title;
                long bookId = this.bookId;
                List<AuthorResponse> authorList = this.authors;
                // collectionSizeOrDefault pre-sizes the list with the collection's size, or 10 for
                // a non-Collection. Each author maps, in list order, to its id as text, its name
                // and its main-author flag.
                ArrayList<AuthorInfo> authorInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(authorList, 10));
                Iterator<AuthorResponse> authorIterator = authorList.iterator();
                while (authorIterator.hasNext()) {
                    AuthorResponse author = authorIterator.next();
                    authorInfos.add(new AuthorInfo(String.valueOf(author.getId()), author.getName(), author.isMainAuthor()));
                }
                ArrayList<BookCategory> categoryList = this.categories;
                ArrayList<Category> categoryInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryList, 10));
                Iterator<BookCategory> categoryIterator = categoryList.iterator();
                while (categoryIterator.hasNext()) {
                    BookCategory category = categoryIterator.next();
                    String categoryId = String.valueOf(category.getId());
                    String rawTitle = category.getTitle();
                    // Null titles and parent titles become "", so each Category always receives
                    // non-null strings.
                    if (rawTitle == null) {
                        categoryTitle = "";
                    } else {
                        categoryTitle = rawTitle;
                    }
                    String parentTitle = category.getParentTitle();
                    if (parentTitle == null) {
                        parentCategoryTitle = "";
                    } else {
                        parentCategoryTitle = parentTitle;
                    }
                    categoryInfos.add(new Category(categoryId, categoryTitle, parentCategoryTitle));
                }
                boolean isBookFree = isBookFree();
                String cover = this.coverImageUrl;
                if (cover == null) {
                    coverUrl = "";
                } else {
                    coverUrl = cover;
                }
                // The publisher id and name use the gePublisher fallbacks, so a book with no
                // publisher gets id "0" and name "".
                String publisherId = String.valueOf(gePublisherId());
                String name = gePublisherName();
                Intrinsics.checkNotNullExpressionValue(name, "editionInfo.publisher!!.name");
                PublisherRef publisherRef = new PublisherRef(publisherId, name);
                Integer pageCount = getEditionInfo().getPageCount();
                int pageCountValue = 0;
                if (pageCount != null) {
                    pageCountValue = pageCount.intValue();
                }
                Integer publishingYear = getEditionInfo().getPublishingYear();
                boolean isRatable = this.bookOptions.isRatable();
                boolean isPublisherNameHidden = this.bookOptions.isPublisherNameHidden();
                // The two zeros are fixed arguments. Page count and publishing year fall back to 0
                // when null, and the two option flags come from bookOptions.
                return new DownloadableBook(title, bookId, editionIdText, authorInfos, categoryInfos, isBookFree, coverUrl, publisherRef, 0, 0, pageCountValue, publishingYear == null ? 0 : publishingYear.intValue(), isRatable, isPublisherNameHidden);
            }
            throw new Exception("Downloadable book cant have an empty edition id");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // Throwable is thrown as it is. The declared RuntimeException return value is never
        // produced; it only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
