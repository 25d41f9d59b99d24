/*
 * Parcelable value holding one required deep link string; equals, hashCode and toString use only
 * that string. writeToParcel writes exactly one string, and CREATOR is a shared BookOwnerCreator
 * built with 19, so both sides of parceling have to stay in step on that single string.
 */
package app.contest.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import app.book.BookOwnerCreator;

import kotlin.jvm.internal.Intrinsics;

public final class InternalChallenge implements Parcelable {

    public static final Parcelable.Creator<InternalChallenge> CREATOR
            = new BookOwnerCreator(19);

    public final String deepLink;

    public InternalChallenge(String deepLink) {
        // A null deepLink fails here, which lets hashCode call deepLink.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");

        this.deepLink = deepLink;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternalChallenge)) {
            return false;
        }
        InternalChallenge internalChallenge = (InternalChallenge) o;

        if (!Intrinsics.areEqual(this.deepLink, internalChallenge.deepLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String string = this.deepLink;
        return string.hashCode();
    }

    @Override
    public final String toString() {
        return "InternalChallenge(deepLink=" + this.deepLink + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the string is written; the flags argument is ignored.
        parcel.writeString(this.deepLink);
    }
}
