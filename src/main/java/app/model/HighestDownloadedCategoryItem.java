/*
 * Parcelable category that Gson maps from the JSON keys "Childs", "Id" and "Title": a nullable
 * list of Child entries, a nullable id and a title. equals and hashCode combine the three fields
 * in the order childs, id, title. writeToParcel emits them in that same order and nests each
 * child's own parcel form. toString labels the output HighestDownloadedCategoriesResponseItem.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import creators.BookOwnerCreator;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import parcels.CallerInfo;

import runtime.Intrinsics;

import strings.ComponentHelper;

public final class HighestDownloadedCategoryItem implements Parcelable {
    public static final Parcelable.Creator<HighestDownloadedCategoryItem> CREATOR = new BookOwnerCreator(24);

    @SerializedName("Childs")
    private List<Child> childs;

    @SerializedName("Id")
    private Long id;

    @SerializedName("Title")
    private String title;

    /**
     * The list is stored as given, not copied, so later changes made through the caller's
     * reference show through getChilds.
     */
    public HighestDownloadedCategoryItem(ArrayList childs, Long id, String title) {
        this.childs = childs;
        this.id = id;
        this.title = title;
    }

    public final List getChilds() {
        return this.childs;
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
        if (!(other instanceof HighestDownloadedCategoryItem)) {
            return false;
        }
        HighestDownloadedCategoryItem highestDownloadedCategoryItem = (HighestDownloadedCategoryItem) other;
        if (!Intrinsics.areEqual(this.childs, highestDownloadedCategoryItem.childs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, highestDownloadedCategoryItem.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, highestDownloadedCategoryItem.title);
    }

    @Override
    public final int hashCode() {
        List<Child> childs = this.childs;
        // This is a 31-based chain: (hash(childs) * 31 + hash(id)) * 31 + hash(title), with each
        // null counting as 0. For example, all-null fields give 0, and only a title "a" gives 97.
        int childsHash = (childs == null ? 0 : childs.hashCode()) * 31;
        Long id = this.id;
        int idHash = (childsHash + (id == null ? 0 : id.hashCode())) * 31;
        String title = this.title;
        return idHash + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final String toString() {
        List<Child> childs = this.childs;
        Long id = this.id;
        String title = this.title;
        StringBuilder builder = new StringBuilder("HighestDownloadedCategoriesResponseItem(childs=");
        builder.append(childs);
        builder.append(", id=");
        builder.append(id);
        builder.append(", title=");
        return ComponentHelper.appendWithSuffix(builder, title, ")");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<Child> childs = this.childs;
        // Parcel layout is a presence int for the list and, if present, the size. Each element
        // then gets a presence int, and a non-null child also gets its id flag, id and title. Null
        // elements take only the 0 flag, but they still count in the size.
        if (childs == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(childs.size());
            for (Child child : childs) {
                if (child == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    child.writeToParcel(out, flags);
                }
            }
        }
        // The id follows the whole list and uses the same scheme as Child: a 0 when null, or a 1
        // followed by the long.
        Long id = this.id;
        if (id == null) {
            out.writeInt(0);
        } else {
            CallerInfo.writeIntAndLong(out, 1, id);
        }
        out.writeString(this.title);
    }
}
