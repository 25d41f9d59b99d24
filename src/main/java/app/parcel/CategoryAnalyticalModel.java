/*
 * Immutable Parcelable naming a category by a required id and an optional title and parent title.
 * Equality and hashing cover all three fields, and writeToParcel writes them in the order id,
 * title, parentTitle.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import a0.ComponentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAnalyticalModel implements Parcelable {
    public static final Parcelable.Creator<CategoryAnalyticalModel> CREATOR = new ParcelableCreator(4);
    public final String id;
    public final String title;
    public final String parentTitle;

    public CategoryAnalyticalModel(String id, String title, String parentTitle) {
        // Only the id is null-checked; title and parentTitle may be null and are handled as such
        // in equals, hashCode and toString.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.parentTitle = parentTitle;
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
        if (!(o instanceof CategoryAnalyticalModel)) {
            return false;
        }
        CategoryAnalyticalModel other = (CategoryAnalyticalModel) o;
        String otherId = other.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(parentTitle, other.parentTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        String title = this.title;
        // A null title or parentTitle counts as 0, so a category with neither hashes to
        // id.hashCode() * 961.
        int combined = (result + (title == null ? 0 : title.hashCode())) * 31;
        String parentTitle = this.parentTitle;
        return combined + (parentTitle != null ? parentTitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("CategoryAnalyticalModel(id=").append(id)
                .append(", title=").append(title).append(", parentTitle="), parentTitle, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeString(title);
        out.writeString(parentTitle);
    }
}
