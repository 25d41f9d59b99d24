/*
 * Lists the two kinds of owner a book list can be fetched for, and writes each one to a Parcel as
 * its constant name so it can travel in fragment arguments.
 */
package app.books;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.BookOwnerCreator;

public enum BookOwner implements Parcelable {

    /**
     * Order matters: the code switches on ordinal, with 0 meaning author and 1 meaning publisher.
     */
    author,
    publisher;

    public static final Creator<BookOwner> CREATOR = new BookOwnerCreator(18);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }
}
