/*
 * Describes one chapter: its id, index, name, length in seconds, source url and extension, plus a
 * mutable downloadProgress and savedFileName. equals, hashCode and toString cover all nine fields.
 * It is Parcelable, so it can travel through a Bundle or Intent, with writeToParcel and CREATOR
 * handling the conversion.
 */
package app.model.chapter;

import android.os.Parcel;
import android.os.Parcelable;

import j3.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import t4.BookOwnerCreator;

/**
 * A single chapter together with its local download state.
 */
public final class ChapterDetail implements Parcelable {

    public final long id;

    public final int index;

    public final String name;

    public final double lengthInSeconds;

    public final String url;

    public final String extension;

    /** Mutable download progress of this chapter. */
    public int downloadProgress;

    /** Name of the locally saved file. */
    public String savedFileName;

    public final boolean isLocked;

    public ChapterDetail(long id, int index, String name, double lengthInSeconds,
                         String url, String extension, int downloadProgress,
                         String savedFileName, boolean isLocked) {
        // Only extension goes through Intrinsics.checkNotNullParameter here, while equals and hashCode below handle
        // null for name, url and savedFileName.
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.id = id;
        this.index = index;
        this.name = name;
        this.lengthInSeconds = lengthInSeconds;
        this.url = url;
        this.extension = extension;
        this.downloadProgress = downloadProgress;
        this.savedFileName = savedFileName;
        this.isLocked = isLocked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChapterDetail)) return false;
        ChapterDetail that = (ChapterDetail) obj;
        if (this.id != that.id) return false;
        if (this.index != that.index) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // hashCode's use of doubleToLongBits.
        if (Double.compare(this.lengthInSeconds, that.lengthInSeconds) != 0) return false;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(this.extension, that.extension)) return false;
        // Equality includes the mutable downloadProgress and savedFileName, so a chapter's
        // equality and hash change as its download advances; a chapter must not be changed while
        // it is a key in a hash-based collection.
        if (this.downloadProgress != that.downloadProgress) return false;
        if (!Intrinsics.areEqual(this.savedFileName, that.savedFileName)) return false;
        return this.isLocked == that.isLocked;
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded into 32 bits as Long.hashCode does, and each later field is
        // mixed in as 31 * result + fieldHash.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + index;
        result = 31 * result + (name == null ? 0 : name.hashCode());
        long tmp = Double.doubleToLongBits(lengthInSeconds);
        // Hashes the length through its bit pattern, matching the Double.compare test in equals.
        result = 31 * result + (int) (tmp ^ (tmp >>> 32));
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = BindingUtils.hashString(extension, 31 * result, 31) + downloadProgress;
        result = 31 * result + (savedFileName != null ? savedFileName.hashCode() : 0);
        result = 31 * result + (isLocked ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChapterDetail(" +
                "id=" + id +
                ", index=" + index +
                ", name=" + name +
                ", lengthInSeconds=" + lengthInSeconds +
                ", url=" + url +
                ", extension=" + extension +
                ", downloadProgress=" + downloadProgress +
                ", savedFileName=" + savedFileName +
                ", isLocked=" + isLocked +
                ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        out.writeInt(index);
        out.writeString(name);
        out.writeDouble(lengthInSeconds);
        out.writeString(url);
        out.writeString(extension);
        out.writeInt(downloadProgress);
        out.writeString(savedFileName);
        out.writeInt(isLocked ? 1 : 0);
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ChapterDetail> CREATOR = new BookOwnerCreator(17);

}
