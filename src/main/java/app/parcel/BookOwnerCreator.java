package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.books.BookOwner;

/**
 * The CREATOR of BookOwner (kind 18): reads back the constant name that writeToParcel writes.
 */
public final class BookOwnerCreator implements Parcelable.Creator<BookOwner> {
    public final int kind;

    public BookOwnerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public BookOwner createFromParcel(Parcel parcel) {
        return BookOwner.valueOf(parcel.readString());
    }

    @Override
    public BookOwner[] newArray(int size) {
        return new BookOwner[size];
    }
}
