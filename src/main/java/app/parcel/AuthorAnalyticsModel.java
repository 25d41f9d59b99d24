/*
 * Immutable Parcelable holding an author's id and name and whether this author is the main one.
 * The constructor rejects a null id or name, which is why hashCode can call authorId.hashCode()
 * without a null check. Equality compares all three fields. writeToParcel writes the id, then the
 * name, then the flag as an int.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import j3.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import a0.ComponentHelper;

public final class AuthorAnalyticsModel implements Parcelable {
    public static final Parcelable.Creator<AuthorAnalyticsModel> CREATOR = new ParcelableCreator(2);
    public final String authorId;
    public final String authorName;
    public final boolean isMainAuthor;

    public AuthorAnalyticsModel(String id, String name, boolean isMainAuthor) {
        // Both strings are required; a null here throws before any field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        authorId = id;
        authorName = name;
        this.isMainAuthor = isMainAuthor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthorAnalyticsModel)) {
            return false;
        }
        AuthorAnalyticsModel other = (AuthorAnalyticsModel) o;
        String otherId = other.authorId;
        if (!Intrinsics.areEqual(authorId, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(authorName, other.authorName)) {
            return false;
        }
        return isMainAuthor == other.isMainAuthor;
    }

    @Override
    public final int hashCode() {
        int result = authorId.hashCode() * 31;
        int combined = BindingUtils.hashStep(authorName, result, 31);
        int mainFlag = isMainAuthor ? 1 : 0;
        // The flag adds 1 when true and 0 when false; both branches of the ternary yield the same
        // value as mainFlag.
        return combined + (mainFlag != 0 ? 1 : mainFlag);
    }

    @Override
    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("AuthorAnalyticsModel(id=").append(authorId)
                .append(", name=").append(authorName).append(", isMainAuthor="), isMainAuthor, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(authorId);
        out.writeString(authorName);
        // The boolean is written as 1 or 0, so a reader must turn a nonzero int back into true.
        out.writeInt(isMainAuthor ? 1 : 0);
    }
}
