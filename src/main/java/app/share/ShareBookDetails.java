/*
 * Parcelable description of a book, used for sharing and share analytics. It holds the name, id,
 * author and category models, the publisher, a free flag, and an optional year and page count. The
 * constructor rejects a null name, id or publisher field. Equality, hashing, toString and
 * parceling cover only the nine constructor values; hasAudio, progress and audioProgress are left
 * out of all four. getMainAuthorName picks the display author from the author list.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

import utils.BindingUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.parcel.AuthorAnalyticsModel;
import app.parcel.CategoryAnalyticalModel;

import com.bellador.app.model.api.response.book.BookResponseUtils;

import logging.EventLogger;

import creators.BookOwnerCreator;

import kotlin.jvm.internal.Intrinsics;

import uu.CallerInfo;

public final class ShareBookDetails implements Parcelable {

    /**
     * Rebuilds instances from a parcel, so it has to read the fields in the exact order that
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ShareBookDetails> CREATOR = new BookOwnerCreator(25);

    public final String bookName;

    public final String bookId;

    /**
     * Elements are AuthorAnalyticsModel; the casts in getMainAuthorName and writeToParcel fail on
     * any other element type.
     */
    public final List authors;

    /**
     * Elements are CategoryAnalyticalModel, and each one is parceled in list order.
     */
    public final List categories;

    public final String publisherName;

    public final String publisherId;

    public final boolean isFree;

    /**
     * Null means no value; writeToParcel writes a 0 in place of a null year.
     */
    public final Integer publishingYear;

    public final Integer pageCount;

    /** Whether the book has an audio edition, and the reading and listening progress, for share analytics. */
    public boolean hasAudio;

    /**
     * Set after construction and not written by writeToParcel, the same as hasAudio and
     * audioProgress.
     */
    public Integer progress;

    public Integer audioProgress;

    public ShareBookDetails(String str, String str2, ArrayList arrayList, ArrayList arrayList2, String str3, String str4, boolean z, Integer num, Integer num2) {
        Intrinsics.checkNotNullParameter(str, "bookName");
        Intrinsics.checkNotNullParameter(str2, "bookId");
        Intrinsics.checkNotNullParameter(str3, "publisherName");
        Intrinsics.checkNotNullParameter(str4, "publisherId");
        this.bookName = str;
        this.bookId = str2;
        this.authors = arrayList;
        this.categories = arrayList2;
        this.publisherName = str3;
        this.publisherId = str4;
        this.isFree = z;
        this.publishingYear = num;
        this.pageCount = num2;
    }

    // Name of the first author flagged as main, or an empty string.
    public final String getMainAuthorName() {
        Object obj;
        // Walks the authors in order and stops at the first one with isMainAuthor set; for authors
        // [X not main, Y main, Z main] the result is Y's name.
        Iterator it = this.authors.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((AuthorAnalyticsModel) obj).isMainAuthor) {
                    break;
                }
            }
        }
        AuthorAnalyticsModel authorAnalyticsModel = (AuthorAnalyticsModel) obj;
        String str = authorAnalyticsModel != null ? authorAnalyticsModel.authorName : null;
        // If no author is main, or the main author has a null name, the result is an empty string,
        // so callers never get null.
        return str == null ? "" : str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareBookDetails)) {
            return false;
        }
        ShareBookDetails shareBookDetails = (ShareBookDetails) obj;
        return Intrinsics.areEqual(this.bookName, shareBookDetails.bookName) && Intrinsics.areEqual(this.bookId, shareBookDetails.bookId) && Intrinsics.areEqual(this.authors, shareBookDetails.authors) && Intrinsics.areEqual(this.categories, shareBookDetails.categories) && Intrinsics.areEqual(this.publisherName, shareBookDetails.publisherName) && Intrinsics.areEqual(this.publisherId, shareBookDetails.publisherId) && this.isFree == shareBookDetails.isFree && Intrinsics.areEqual(this.publishingYear, shareBookDetails.publishingYear) && Intrinsics.areEqual(this.pageCount, shareBookDetails.pageCount);
    }

    @Override
    public final int hashCode() {
        // Folds bookName, bookId, authors, categories, publisherName and publisherId, in that
        // order, through the combineHash helpers with a factor of 31; changing the order changes
        // the hash values.
        int j = BindingUtils.combineHash(this.publisherId, BindingUtils.combineHash(this.publisherName, EventLogger.combineHash(this.categories, EventLogger.combineHash(this.authors, BindingUtils.combineHash(this.bookId, this.bookName.hashCode() * 31, 31), 31), 31), 31), 31);
        int free = this.isFree ? 1 : 0;
        // Adds 1 for a free book and 0 otherwise, then multiplies by 31; for j = 10 and a free
        // book this gives 341.
        int withFree = (j + (free != 0 ? 1 : free)) * 31;
        Integer num = this.publishingYear;
        int hashCode = (withFree + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.pageCount;
        // A null year or page count adds 0, which matches equals, since equals treats two nulls as
        // equal.
        return hashCode + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        return "ShareBookDetails(bookName=" + this.bookName + ", bookId=" + this.bookId + ", authors=" + this.authors + ", categories=" + this.categories + ", publisherName=" + this.publisherName + ", publisherId=" + this.publisherId + ", isFree=" + this.isFree + ", publishingYear=" + this.publishingYear + ", pageCount=" + this.pageCount + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.bookName);
        parcel.writeString(this.bookId);
        // Each list goes through writeListSize, and the loop walks the iterator it returns, so
        // every element is written with its own writeToParcel.
        Iterator iterator = BookResponseUtils.writeListSize(this.authors, parcel);
        while (iterator.hasNext()) {
            ((AuthorAnalyticsModel) iterator.next()).writeToParcel(parcel, flags);
        }
        Iterator iterator2 = BookResponseUtils.writeListSize(this.categories, parcel);
        while (iterator2.hasNext()) {
            ((CategoryAnalyticalModel) iterator2.next()).writeToParcel(parcel, flags);
        }
        parcel.writeString(this.publisherName);
        parcel.writeString(this.publisherId);
        // The boolean is written as the int 1 or 0.
        parcel.writeInt(this.isFree ? 1 : 0);
        Integer num = this.publishingYear;
        // A null year is written as a 0; otherwise CallerInfo.writeInteger is called with 1 and
        // the value. The page count below follows the same pattern.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            CallerInfo.writeInteger(parcel, 1, num);
        }
        Integer num2 = this.pageCount;
        if (num2 == null) {
            parcel.writeInt(0);
        } else {
            CallerInfo.writeInteger(parcel, 1, num2);
        }
    }
}
