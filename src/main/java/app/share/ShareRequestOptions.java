/*
 * Everything the share screen needs, passed as one parcelable argument: the share type, an
 * optional quote, the book details and a white-background flag. buildShareUrl turns these into a
 * tracked book link. Equality, hashing and parceling follow the four fields in declaration order.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

import utils.BindingUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;


import creators.BookOwnerCreator;

import app.util4.AppUtils;

public final class ShareRequestOptions implements Parcelable {

    public static final Parcelable.Creator<ShareRequestOptions> CREATOR = new BookOwnerCreator(28);

    public final ShareType shareType;

    /**
     * May be null; equals, hashCode and writeToParcel all handle a null quote.
     */
    public final ShareQuote quote;

    public final ShareBookDetails shareBookDetails;

    public final boolean makeBackgroundWhite;

    public ShareRequestOptions(ShareType shareType, ShareQuote shareQuote, ShareBookDetails shareBookDetails, boolean z) {
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        Intrinsics.checkNotNullParameter(shareBookDetails, "shareBookDetails");
        this.shareType = shareType;
        this.quote = shareQuote;
        this.shareBookDetails = shareBookDetails;
        this.makeBackgroundWhite = z;
    }

    // Book link tagged with the given source and a campaign matching the share type.
    public final String buildShareUrl(String str) {
        // Picks the campaign by enum ordinal: book_reader gives share_book_reader, book_page gives
        // share_book_app, and quote keeps share_quote_reader. Reordering ShareType changes this
        // mapping.
        int ordinal = this.shareType.ordinal();
        String str2 = "share_quote_reader";
        if (ordinal == 0) {
            str2 = "share_book_reader";
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                // Unreachable with the three current ShareType constants; a new constant without
                // its own branch makes this throw.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            str2 = "share_book_app";
        }
        ShareBookDetails shareBookDetails = this.shareBookDetails;
        String str3 = shareBookDetails.bookId;
        // The book name becomes utm_term through AppUtils.toHashtag. For book_page and source x,
        // the query carries utm_source=x, utm_medium=android and utm_campaign=share_book_app, and
        // then utm_term.
        StringBuilder hashtag = AppUtils.toHashtag(shareBookDetails.bookName, false);
        StringBuilder url = BindingUtils.startBuilder("https://www.books.example/book/", str3, "?utm_source=", str, "&utm_medium=android&utm_campaign=");
        url.append(str2);
        url.append("&utm_term=");
        url.append(hashtag);
        return url.toString();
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
        if (!(obj instanceof ShareRequestOptions)) {
            return false;
        }
        ShareRequestOptions shareRequestOptions = (ShareRequestOptions) obj;
        // The type is compared by identity, which is exact for enum constants. The quote is
        // compared through areEqual, which relies on ShareQuote's own equals.
        return this.shareType == shareRequestOptions.shareType && Intrinsics.areEqual(this.quote, shareRequestOptions.quote) && Intrinsics.areEqual(this.shareBookDetails, shareRequestOptions.shareBookDetails) && this.makeBackgroundWhite == shareRequestOptions.makeBackgroundWhite;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.shareType.hashCode() * 31;
        ShareQuote shareQuote = this.quote;
        // Combines the type, the quote (0 when null), the book details and the flag with a factor
        // of 31 in field order; the flag adds 1 or 0 last.
        int hashCode2 = (this.shareBookDetails.hashCode() + ((hashCode + (shareQuote == null ? 0 : shareQuote.hashCode())) * 31)) * 31;
        int white = this.makeBackgroundWhite ? 1 : 0;
        return hashCode2 + (white != 0 ? 1 : white);
    }

    public final String toString() {
        return "SharingRequestOptions(shareType=" + this.shareType + ", quote=" + this.quote + ", shareBookDetails=" + this.shareBookDetails + ", makeBackgroundWhite=" + this.makeBackgroundWhite + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The type, quote, book details and flag are written in this order, and the creator must
        // read them back in the same order.
        this.shareType.writeToParcel(parcel, flags);
        ShareQuote shareQuote = this.quote;
        // A 0 or 1 int records whether a quote follows, so the reader knows whether to read one.
        if (shareQuote == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            shareQuote.writeToParcel(parcel, flags);
        }
        this.shareBookDetails.writeToParcel(parcel, flags);
        parcel.writeInt(this.makeBackgroundWhite ? 1 : 0);
    }
}
