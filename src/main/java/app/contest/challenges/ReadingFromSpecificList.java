/*
 * Parcelable value identifying a list by its required id string; equals, hashCode and toString
 * depend only on that id. writeToParcel writes it as one string, and CREATOR is a shared
 * BookOwnerCreator built with 20, so the reading side sees that same single string.
 */
package app.contest.challenges;

import android.os.Parcel;
import android.os.Parcelable;

import app.book.BookOwnerCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ReadingFromSpecificList implements Parcelable {

    public static final Parcelable.Creator<ReadingFromSpecificList> CREATOR
            = new BookOwnerCreator(20);

    public final String id;

    public ReadingFromSpecificList(String str) {
        // Rejects a null id, which lets hashCode call id.hashCode directly.
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReadingFromSpecificList)) {
            return false;
        }
        ReadingFromSpecificList readingFromSpecificList = (ReadingFromSpecificList) object;
        if (!Intrinsics.areEqual(this.id, readingFromSpecificList.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "ReadingFromSpecificList(id="
                + this.id + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i3) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // One string only; the flags argument is unused.
        parcel.writeString(this.id);
    }
}
