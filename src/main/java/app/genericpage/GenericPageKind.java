/*
 * Two page kinds whose ordinals, 0 for activity and 1 for content, select the request and
 * analytics branches; the kind travels as a Parcelable fragment argument.
 */
package app.genericpage;

import android.os.Parcel;
import android.os.Parcelable;

import app.book.BookOwnerCreator;
import kotlin.jvm.internal.Intrinsics;

public enum GenericPageKind implements Parcelable {
    activity,
    content;

    public static final Parcelable.Creator<GenericPageKind> CREATOR = new BookOwnerCreator(22);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the constant's name is written, so renaming a constant changes what parcels hold.
        parcel.writeString(this.name());
    }
}
