package com.bellador.app.model.api.response.add;

import books.AuthorInfo;
import books.Category;
import books.PublisherRef;

import com.bellador.app.model.api.response.book.extra.EditionResponse;
import com.bellador.app.model.api.response.book.extra.PublisherResponse;
import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.model.common.DownloadableBookEnforcer;
import com.bumptech.glide.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class SuggestedBooksToQuoteResponse {

    @SerializedName("Books")
    private final List<Book> books = new ArrayList<>();
    @SerializedName("Authors")
    private final List<Author> authors = new ArrayList<>();

    public final List<Author> getAuthors() {
        return authors;
    }

    public final List<Book> getBooks() {
        return books;
    }

    /**
     * The key for the follow flag is spelled exactly as the JSON sends it,
     * "FollowedByCurrentMemeber". Correcting the spelling here would stop the flag from being
     * read.
     */
    public static final class Author {

        @SerializedName("AuthorId")
        private Long authorId;
        @SerializedName("Name")
        private String name;
        @SerializedName("PhotoUrl")
        private String photoUrl;
        @SerializedName("FollowedByCurrentMemeber")
        private boolean isFollowedByCurrentMember;

        public final Long getAuthorId() {
            return authorId;
        }

        public final String getName() {
            return name;
        }

        public final String getPhotoUrl() {
            return photoUrl;
        }

        public final boolean isFollowedByCurrentMember() {
            return isFollowedByCurrentMember;
        }
    }

    /**
     * A suggested book that can be converted into a DownloadableBook through
     * DownloadableBookEnforcer.
     */
    public static final class Book implements DownloadableBookEnforcer {

        @SerializedName("Title")
        private String title;
        @SerializedName("BookId")
        private long bookId;
        @SerializedName("Authors")
        private ArrayList<ProbableItemAuthor> authors;
        @SerializedName("AverageRating")
        private Double averageRating;
        @SerializedName("SourceRecordId")
        private String sourceRecordId;
        @SerializedName("MemberListing")
        private Integer memberListing;
        @SerializedName("MemberRating")
        private Double memberRating;
        @SerializedName("Editions")
        private List<EditionResponse> editions;
        @SerializedName("CoverImageUrl")
        private String coverImageUrl;

        public Book(String title, long bookId) {
            this.authors = new ArrayList<>();
            this.title = title;
            this.bookId = bookId;
        }

        /**
         * Scans the list passed in, not this book's own authors, and returns the first entry
         * flagged as main author. Returns null if the list is empty or no entry is flagged. A null
         * list throws NullPointerException.
         */
        public final ProbableItemAuthor getMainAuthor(ArrayList<ProbableItemAuthor> probableItemAuthor) {
            for (ProbableItemAuthor author : probableItemAuthor) {
                if (author.isMainAuthor())
                    return author;
            }
            return null;
        }

        /**
         * A book counts as free only when its default edition is public domain and its price is
         * exactly 0.0. For example, public domain at 0.0 gives true, public domain at 2.5 gives
         * false, and any edition that is not public domain gives false without the price being
         * read. Throws NullPointerException when there is no default edition.
         */
        private boolean isBookFree() {
            EditionResponse editionInfo = getEditionInfo();
            Objects.requireNonNull(editionInfo);
            if (editionInfo.isPublicDomain()) {
                EditionResponse editionInfo2 = getEditionInfo();
                Objects.requireNonNull(editionInfo2);
                return editionInfo2.getPrice() == 0.0d;
            }
            return false;
        }

        public final long getAuthorId() {
            // Zero when the book has no authors or the first author has no id.
            Long authorId = getFirstAuthor() != null ? getFirstAuthor().getAuthorId() : null;
            return authorId != null ? authorId : 0L;
        }

        /**
         * Returns an empty string, not null, when there are no authors. A first author whose name
         * is null still yields null.
         */
        public final String getAuthorName() {
            return getFirstAuthor() != null ? getFirstAuthor().getName() : "";
        }

        public final ArrayList<ProbableItemAuthor> getAuthors() {
            return this.authors;
        }

        public final Double getAverageRating() {
            return this.averageRating;
        }

        public final long getBookId() {
            return this.bookId;
        }

        public final String getCoverImageUrl() {
            return this.coverImageUrl;
        }

        /**
         * Returns the first edition flagged as default, in list order. Returns null when editions
         * is null, empty or has no default, and every caller that then calls requireNonNull fails
         * for such a book.
         */
        public final EditionResponse getEditionInfo() {
            List<EditionResponse> editions = this.editions;
            if (editions != null) {
                for (EditionResponse editionResponse : editions) {
                    if (editionResponse.isDefault()) {
                        return editionResponse;
                    }
                }
                return null;
            }
            return null;
        }

        public final List<EditionResponse> getEditions() {
            return this.editions;
        }

        /**
         * Returns the first element of authors, or null when the list is empty. Throws
         * NullPointerException if setAuthors was given null.
         */
        public final ProbableItemAuthor getFirstAuthor() {
            Iterator<ProbableItemAuthor> it = this.authors.iterator();
            if (it.hasNext()) {
                return it.next();
            }
            return null;
        }

        public final Integer getMemberListing() {
            return this.memberListing;
        }

        public final Double getMemberRating() {
            return this.memberRating;
        }

        public final String getSourceRecordId() {
            return this.sourceRecordId;
        }

        public final String getTitle() {
            return this.title;
        }


        public final void setAuthors(ArrayList<ProbableItemAuthor> authors) {
            this.authors = authors;
        }

        public final void setAverageRating(Double averageRating) {
            this.averageRating = averageRating;
        }

        public final void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public final void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public final void setMemberRating(Double memberRating) {
            this.memberRating = memberRating;
        }

        public final void setSourceRecordId(String sourceRecordId) {
            this.sourceRecordId = sourceRecordId;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        @Override
        public DownloadableBook toDownloadableBook() {
            // Requires a default edition, else requireNonNull throws NullPointerException. A missing
            // publisher or publisher name gives an empty publisher.
            EditionResponse editionInfo = getEditionInfo();
            Objects.requireNonNull(editionInfo);
            // The edition id produced by f_2.Z0 must be non-empty. An empty result aborts the
            // conversion with a checked Exception thrown through sneakyThrow, which this method
            // does not declare.
            String editionId = f_2.Z0(editionInfo.getEditionId());
            if (editionId.isEmpty()) {
                throw sneakyThrow(new Exception("Downloadable book cant have an empty edition id"));
            }

            String title = this.title;

            long bookId = this.bookId;

            ArrayList<AuthorInfo> authors = new ArrayList<>();
            for (ProbableItemAuthor item : this.authors) {
                // Each author id is converted with String.valueOf(Object), so a null id becomes
                // the text "null" rather than failing.
                authors.add(new AuthorInfo(String.valueOf(item.getAuthorId()), item.getName(), item.isMainAuthor()));
            }

            // Categories are always passed as an empty list.
            ArrayList<Category> emulatorEncULJobs = new ArrayList<>();

            boolean isFree = isBookFree();

            String coverUrl = this.coverImageUrl;
            // A missing cover URL is passed on as an empty string.
            if (coverUrl == null) {
                coverUrl = "";
            }

            EditionResponse publisherEdition = getEditionInfo();
            Objects.requireNonNull(publisherEdition);
            PublisherResponse publisher = publisherEdition.getPublisher();
            // The publisher id is converted with String.valueOf. A publisher whose name is null
            // keeps its id and gets an empty name.
            PublisherRef publisherRefInfo = publisher == null ? new PublisherRef("", "")
                    : new PublisherRef(String.valueOf(publisher.getId()), publisher.getName() == null ? "" : publisher.getName());

            EditionResponse editionInfo2 = getEditionInfo();
            Objects.requireNonNull(editionInfo2);
            Integer pageCount = editionInfo2.getPageCount();
            // A missing page count or publishing year defaults to 0 here, so unboxing never
            // throws.
            int pageCount2 = pageCount == null ? 0 : pageCount;

            EditionResponse editionInfo3 = getEditionInfo();
            Objects.requireNonNull(editionInfo3);
            Integer publishingYear = editionInfo3.getPublishingYear();
            int publishingYear2 = publishingYear == null ? 0 : publishingYear;

            // The two literal zeros and the two trues are fixed values for the last
            // DownloadableBook parameters, whatever the reply contains.
            return new DownloadableBook(
                    title,
                    bookId,
                    editionId,
                    authors,
                    emulatorEncULJobs,
                    isFree,
                    coverUrl,
                    publisherRefInfo,
                    0,
                    0,
                    pageCount2,
                    publishingYear2,
                    true,
                    true
            );
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown
            // unchanged. The RuntimeException return type lets callers write "throw
            // sneakyThrow(...)" so the compiler treats that branch as ending.
            throw (T) thrown;
        }
    }
}
