/*
 * Room row for a bookmark holding an index, a fixed timestamp, a chapter number and a sync flag.
 */
package com.bellador.reader.model.db;

import a0.ComponentHelper;

import androidx.room.Entity;

import j3.BindingUtils;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;


@Entity(tableName = "bookmarks")
public final class PageBookMark {

    /**
     * index and chapterNumber are mutable and feed hashCode, so changing either while the object
     * sits in a hash-based collection changes its hash.
     */
    public int index;
    @NotNull
    public final String timeStamp;
    public int chapterNumber;
    public boolean isSynced;

    public PageBookMark(int index, @NotNull String timeStamp, int chapterNumber) {
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        this.index = index;
        this.timeStamp = timeStamp;
        this.chapterNumber = chapterNumber;
    }

    /**
     * Folds timeStamp into the seed index*31 through a helper, then adds chapterNumber without a
     * further multiply. isSynced is left out here, as it is in equals, so rows that differ only in
     * sync state compare equal.
     */
    @Override
    public final int hashCode() {
        return BindingUtils.hashString(timeStamp, index * 31, 31) + chapterNumber;
    }

    @Override
    public final String toString() {
        return ComponentHelper.appendIntAndClose(new StringBuilder("PageBookMark(index=").append(index)
                .append(", timeStamp=").append(timeStamp).append(", chapterNumber="), chapterNumber, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageBookMark)) {
            return false;
        }
        PageBookMark other = (PageBookMark) o;
        if (index != other.index) {
            return false;
        }
        if (!Intrinsics.areEqual(timeStamp, other.timeStamp)) {
            return false;
        }
        return chapterNumber == other.chapterNumber;
    }

}
