/*
 * Holds one category of a book: an id, a title and a parent title, all non-null. It is a
 * Parcelable value whose equals, hashCode, toString and writeToParcel each cover the three strings
 * in the same order, and ReaderBook parcels a list of them.
 */
package app.reader;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderBookCategory implements Parcelable {
    public static final Parcelable.Creator<ReaderBookCategory> CREATOR = new ParcelableCreator(7);
    public final String id;
    public final String title;
    public final String parentTitle;

    /**
     * All three strings are null-checked and throw on null. That is why hashCode can dereference
     * them without guards.
     */
    public ReaderBookCategory(String id, String title, String parentTitle) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
        this.id = id;
        this.title = title;
        this.parentTitle = parentTitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first, then type. After that, all three strings must match for two
        // categories to be equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof ReaderBookCategory)) {
            return false;
        } else {
            ReaderBookCategory category = (ReaderBookCategory)other;
            String otherId = category.id;
            if (!Intrinsics.areEqual(this.id, otherId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, category.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.parentTitle, category.parentTitle)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The chain uses 31 as the multiplier. For id "a", title "b" and parent "c":
        // (97*31+98)*31+99 = 96354.
        return (this.id.hashCode() * 31 + this.title.hashCode()) * 31 + this.parentTitle.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReaderBookCategory(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", parentTitle=");
        builder.append(this.parentTitle);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Three strings are written in field order, and the creator must read them back in that
        // order.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.parentTitle);
    }

}
