/*
 * Describes one book for the reader: its ids, name, cover, publisher, authors, categories and
 * listing flags. It crosses Android component boundaries as a Parcelable. getMainAuthorName picks
 * the flagged main author from the author list. equals, hashCode and toString all cover the same
 * eight fields in declaration order. writeToParcel writes them in that order too, handing the
 * publisher, each author, each category and the listing to their own writeToParcel.
 */
package app.reader;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;
import logging.EventLogger;

import com.bellador.app.model.api.response.book.BookResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReaderBook implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel, so it must read values in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ReaderBook> CREATOR = new ParcelableCreator(5);
    public final String bookId;
    public final String bookName;
    public final String editionId;
    public final String bookCoverImage;
    public final ReaderBookPublisher publisher;
    public final List authors;
    public final List categories;
    public final ReaderBookListing bookListing;

    /**
     * Six references are null-checked and throw on null. authors and categories are not checked,
     * and the passed list references are stored directly, so the caller and this object share the
     * same lists.
     */
    public ReaderBook(String bookId, String bookName, String editionId, String bookCoverImage, ReaderBookPublisher publisher, ArrayList authors, ArrayList categories, ReaderBookListing bookListing) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(editionId, "editionId");
        Intrinsics.checkNotNullParameter(bookCoverImage, "bookCoverImage");
        Intrinsics.checkNotNullParameter(publisher, "publisher");
        Intrinsics.checkNotNullParameter(bookListing, "bookListing");
        this.bookId = bookId;
        this.bookName = bookName;
        this.editionId = editionId;
        this.bookCoverImage = bookCoverImage;
        this.publisher = publisher;
        this.authors = authors;
        this.categories = categories;
        this.bookListing = bookListing;
    }

    /**
     * Returns the name of the first author whose isMainAuthor is true. With authors
     * [A(main=false), B(main=true), C(main=true)] it returns B's name; with an empty list or no
     * flagged author it returns "".
     */
    public final String getMainAuthorName() {
        Iterable authorList = (Iterable)this.authors;
        Iterator iterator = authorList.iterator();

        Object candidate;
        // The loop repeats only through continue, while skipping authors that are not main. Every
        // other path returns on that same pass.
        while(true) {
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (!((ReaderBookAuthor)candidate).isMainAuthor) {
                    continue;
                }
            } else {
                // The iterator is exhausted with no main author found, so candidate is null and
                // control reaches the empty-string return below.
                candidate = null;
            }

            ReaderBookAuthor mainAuthor = (ReaderBookAuthor)candidate;
            if (mainAuthor != null) {
                String name = mainAuthor.name;
                if (name != null) {
                    return name;
                }
            }

            return "";
        }

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first, then type. Fields are compared with Intrinsics.areEqual,
        // which counts two nulls as equal, so the unchecked author and category lists may be null
        // here.
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderBook)) {
            return false;
        } else {
            ReaderBook book = (ReaderBook)other;
            String otherBookId = book.bookId;
            if (!Intrinsics.areEqual(this.bookId, otherBookId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookName, book.bookName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.editionId, book.editionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookCoverImage, book.bookCoverImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publisher, book.publisher)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authors, book.authors)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categories, book.categories)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookListing, book.bookListing)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31, in declaration order; overflow wraps
        // silently in int arithmetic. bookListing is added last with no further multiply. The same
        // eight fields as equals are used, which keeps the two consistent.
        int result = this.bookId.hashCode() * 31;
        result = (this.bookName.hashCode() + result) * 31;
        result = (this.editionId.hashCode() + result) * 31;
        result = (this.bookCoverImage.hashCode() + result) * 31;
        result = (this.publisher.hashCode() + result) * 31;
        result = EventLogger.combineHash(this.authors, result, 31);
        result = EventLogger.combineHash(this.categories, result, 31);
        return this.bookListing.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReaderBook(bookId=");
        builder.append(this.bookId);
        builder.append(", bookName=");
        builder.append(this.bookName);
        builder.append(", editionId=");
        builder.append(this.editionId);
        builder.append(", bookCoverImage=");
        builder.append(this.bookCoverImage);
        builder.append(", publisher=");
        builder.append(this.publisher);
        builder.append(", authors=");
        builder.append(this.authors);
        builder.append(", categories=");
        builder.append(this.categories);
        builder.append(", bookListing=");
        builder.append(this.bookListing);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A Parcel is read back strictly in write order. This sequence must match what CREATOR
        // reads: four strings, then publisher, authors, categories and listing. Reordering or
        // inserting a value breaks unparcelling.
        out.writeString(this.bookId);
        out.writeString(this.bookName);
        out.writeString(this.editionId);
        out.writeString(this.bookCoverImage);
        this.publisher.writeToParcel(out, flags);
        // Each author is written through its own writeToParcel, in the order the returned iterator
        // yields them.
        Iterator authorIterator = BookResponseUtils.writeListSizeAndIterate(this.authors, out);

        while (authorIterator.hasNext()) {
            ((ReaderBookAuthor)authorIterator.next()).writeToParcel(out, flags);
        }

        // Categories follow the authors and are written the same way, each through
        // ReaderBookCategory.writeToParcel.
        Iterator categoryIterator = BookResponseUtils.writeListSizeAndIterate(this.categories, out);

        while (categoryIterator.hasNext()) {
            ((ReaderBookCategory)categoryIterator.next()).writeToParcel(out, flags);
        }

        this.bookListing.writeToParcel(out, flags);
    }

}
