/*
 * Enum of what is shared: two book variants and a quote. Each constant is parceled by its name, so
 * renaming a constant changes the written value, while buildShareUrl depends on the declaration
 * order.
 */
package app.share;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import creators.BookOwnerCreator;

public enum ShareType implements Parcelable {
    book_reader,
    book_page,
    quote;

    public static final Parcelable.Creator<ShareType> CREATOR = new BookOwnerCreator(27);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(name());
    }
}
