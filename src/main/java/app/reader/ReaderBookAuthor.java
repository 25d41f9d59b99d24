/*
 * Holds one author of a book: an id, a name, and whether this is the book's main author. It is a
 * Parcelable value whose equals, hashCode, toString and writeToParcel all cover these three fields
 * in the same order. ReaderBook uses the flag to pick its main author name.
 */
package app.reader;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderBookAuthor implements Parcelable {
    public static final Parcelable.Creator<ReaderBookAuthor> CREATOR = new ParcelableCreator(6);
    public final String id;
    public final String name;
    public final boolean isMainAuthor;

    /**
     * id and name must be non-null. The null-checks throw otherwise, so later code can call
     * hashCode on them directly.
     */
    public ReaderBookAuthor(String id, String name, boolean isMainAuthor) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isMainAuthor = isMainAuthor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderBookAuthor)) {
            return false;
        } else {
            ReaderBookAuthor author = (ReaderBookAuthor)other;
            String otherId = author.id;
            if (!Intrinsics.areEqual(this.id, otherId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, author.name)) {
                return false;
            } else {
                // Authors are equal only when id, name and the main-author flag all match. The
                // same person listed once as main and once not counts as two different authors.
                return this.isMainAuthor == author.isMainAuthor;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The flag hashes as 1 or 0. For id "a", name "b" and main true: (97*31+98)*31+1 = 96256.
        int idHash = this.id.hashCode();
        int nameHash = this.name.hashCode();
        int mainAuthorHash;
        if (this.isMainAuthor) {
            mainAuthorHash = 1;
        } else {
            mainAuthorHash = 0;
        }

        return (idHash * 31 + nameHash) * 31 + mainAuthorHash;
    }

    @Override
    public final String toString() {
        return "ReaderBookAuthor(id=" + this.id + ", name=" + this.name + ", isMainAuthor=" + this.isMainAuthor + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The boolean is written as an int, 1 or 0, after the two strings. The reader must take
        // the same three values in this order.
        out.writeString(this.id);
        out.writeString(this.name);
        int value;
        if (this.isMainAuthor) {
            value = 1;
        } else {
            value = 0;
        }

        out.writeInt(value);
    }

}
