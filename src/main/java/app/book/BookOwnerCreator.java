package app.book;

import android.os.Parcel;
import android.os.Parcelable;

import app.genericpage.GenericPageKind;

/**
 * The CREATOR of the parcelables that name it, one kind each: 22 GenericPageKind, read back by
 * the constant's name as its writeToParcel writes it. Kinds 19-21 (the contest challenges) are not
 * read here yet.
 */
public final class BookOwnerCreator implements Parcelable.Creator {
    public final int kind;

    public BookOwnerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 22) {
            return GenericPageKind.valueOf(parcel.readString());
        }
        throw new IllegalStateException("No parcel reader for kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 22 ? new GenericPageKind[size] : new Object[size];
    }
}
