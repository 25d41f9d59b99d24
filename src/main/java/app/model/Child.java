/*
 * Parcelable child entry with an optional numeric id and a title, mapped by Gson from the JSON
 * keys "Id" and "Title". equals and hashCode compare both fields null-safely. writeToParcel writes
 * a presence flag before the id, so a null id costs one int and a present id costs the flag plus
 * the long.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import creators.BookOwnerCreator;

import com.google.gson.annotations.SerializedName;

import parcels.CallerInfo;

import runtime.Intrinsics;

public final class Child implements Parcelable {
    public static final Parcelable.Creator<Child> CREATOR = new BookOwnerCreator(23);

    @SerializedName("Id")
    private Long id;

    @SerializedName("Title")
    private String title;

    public Child(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Child)) {
            return false;
        }
        Child child = (Child) other;
        if (!Intrinsics.areEqual(this.id, child.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, child.title);
    }

    @Override
    public final int hashCode() {
        Long id = this.id;
        int titleHash = 0;
        // The hash is 31 * hash(id) + hash(title), with 0 for either null. For example, id null
        // and title null give 0.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return result + titleHash;
    }

    @Override
    public final String toString() {
        Long id = this.id;
        String title = this.title;
        return "Child(id=" + id + ", title=" + title + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Long id = this.id;
        // A leading 0 marks a missing id. Otherwise the flag 1 and the long value are written by
        // CallerInfo.writeIntAndLong, so a reader has to check the flag before reading a value.
        if (id == null) {
            out.writeInt(0);
        } else {
            CallerInfo.writeIntAndLong(out, 1, id);
        }
        // The title is written last, after the id. Parcel.writeString accepts null, so a null
        // title needs no flag of its own.
        out.writeString(this.title);
    }
}
