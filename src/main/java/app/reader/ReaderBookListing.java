/*
 * Holds a book's listing state: six flags plus its publishing year and page count. It is a
 * Parcelable value. equals, hashCode and toString cover those eight fields, and writeToParcel
 * writes them as eight ints. isLoadedFromCache and isPartial can be changed after construction;
 * the other fields cannot.
 */
package app.reader;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderBookListing implements Parcelable {
    /**
     * The creator that rebuilds listings from a Parcel must read eight ints in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ReaderBookListing> CREATOR = new ParcelableCreator(8);
    public final boolean isFree;
    public final boolean isSample;
    public final boolean isFromFirebase;
    /**
     * This is mutable and also part of equals and hashCode, so setting it changes the instance's
     * equality and hash value.
     */
    public boolean isLoadedFromCache;
    /** True while only the first chapters of the book are paginated (not parcelled). */
    public boolean isPartial;
    public final boolean isRatable;
    public final boolean isPublisherNameHidden;
    public final int publishingYear;
    public final int pageCount;

    /**
     * isPartial is not a constructor parameter, so it starts false on every new instance.
     */
    public ReaderBookListing(boolean isFree, boolean isSample, boolean isFromFirebase, boolean isLoadedFromCache, boolean isRatable, boolean isPublisherNameHidden, int publishingYear, int pageCount) {
        this.isFree = isFree;
        this.isSample = isSample;
        this.isFromFirebase = isFromFirebase;
        this.isLoadedFromCache = isLoadedFromCache;
        this.isRatable = isRatable;
        this.isPublisherNameHidden = isPublisherNameHidden;
        this.publishingYear = publishingYear;
        this.pageCount = pageCount;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // All six final and cached flags are compared, then year and page count. isPartial takes
        // no part, so two listings that differ only in isPartial are equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderBookListing)) {
            return false;
        } else {
            ReaderBookListing listing = (ReaderBookListing)other;
            if (this.isFree != listing.isFree) {
                return false;
            } else if (this.isSample != listing.isSample) {
                return false;
            } else if (this.isFromFirebase != listing.isFromFirebase) {
                return false;
            } else if (this.isLoadedFromCache != listing.isLoadedFromCache) {
                return false;
            } else if (this.isRatable != listing.isRatable) {
                return false;
            } else if (this.isPublisherNameHidden != listing.isPublisherNameHidden) {
                return false;
            } else if (this.publishingYear != listing.publishingYear) {
                return false;
            } else {
                return this.pageCount == listing.pageCount;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1 or 0 and are folded with a multiplier of 31; isPartial is left out.
        // With all flags false, publishingYear 5 and pageCount 10, the result is 5*31+10 = 165.
        int result = this.isFree ? 1 : 0;
        result = result * 31 + (this.isSample ? 1 : 0);
        result = result * 31 + (this.isFromFirebase ? 1 : 0);
        result = result * 31 + (this.isLoadedFromCache ? 1 : 0);
        result = result * 31 + (this.isRatable ? 1 : 0);
        result = result * 31 + (this.isPublisherNameHidden ? 1 : 0);
        return (result * 31 + this.publishingYear) * 31 + this.pageCount;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReaderBookListing(isFree=");
        builder.append(this.isFree);
        builder.append(", isSample=");
        builder.append(this.isSample);
        builder.append(", isFromFirebase=");
        builder.append(this.isFromFirebase);
        builder.append(", isLoadedFromCache=");
        builder.append(this.isLoadedFromCache);
        builder.append(", isRatable=");
        builder.append(this.isRatable);
        builder.append(", isPublisherNameHidden=");
        builder.append(this.isPublisherNameHidden);
        builder.append(", publishingYear=");
        builder.append(this.publishingYear);
        builder.append(", pageCount=");
        builder.append(this.pageCount);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The variable value is reused for each flag. Every boolean is written as an int, 1 for
        // true and 0 for false.
        int value;
        if (this.isFree) {
            value = 1;
        } else {
            value = 0;
        }

        out.writeInt(value);
        if (this.isSample) {
            value = 1;
        } else {
            value = 0;
        }

        out.writeInt(value);
        if (this.isFromFirebase) {
            value = 1;
        } else {
            value = 0;
        }

        out.writeInt(value);
        if (this.isLoadedFromCache) {
            value = 1;
        } else {
            value = 0;
        }

        out.writeInt(value);
        if (this.isRatable) {
            value = 1;
        } else {
            value = 0;
        }

        out.writeInt(value);
        if (this.isPublisherNameHidden) {
            value = 1;
        } else {
            value = 0;
        }

        out.writeInt(value);
        // Year and page count come last as plain ints, giving eight ints in total. isPartial is
        // not written, so an unparcelled listing starts with it false.
        out.writeInt(this.publishingYear);
        out.writeInt(this.pageCount);
    }

}
