/*
 * Holds a book's publisher as a non-null id and name. It is a Parcelable value whose equals,
 * hashCode, toString and writeToParcel each cover both strings in the same order, and ReaderBook
 * parcels it right after its four string fields.
 */
package app.reader;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderBookPublisher implements Parcelable {
    public static final Parcelable.Creator<ReaderBookPublisher> CREATOR = new ParcelableCreator(9);
    public final String id;
    public final String name;

    /**
     * Both arguments are null-checked and throw on null. hashCode relies on this when it calls
     * them without guards.
     */
    public ReaderBookPublisher(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first, then type. Two publishers are equal only when both id and
        // name match.
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderBookPublisher)) {
            return false;
        } else {
            ReaderBookPublisher publisher = (ReaderBookPublisher)other;
            String otherId = publisher.id;
            if (!Intrinsics.areEqual(this.id, otherId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, publisher.name)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier form. For id "a" and name "b": 97*31+98 = 3105.
        return this.id.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReaderBookPublisher(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Two strings are written in field order, and CREATOR must read them back in the same
        // order.
        out.writeString(this.id);
        out.writeString(this.name);
    }

}
