/*
 * Room row and Parcelable for a highlighted range between a starting and an ending index, with a
 * timestamp, version, note, colour mode and sync flag. New highlights get id 0, so Room's
 * autoGenerate assigns an id on insert. copy builds a new row with the next version number.
 */
package com.bellador.reader.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.parcel.ParcelableCreator;
import kotlin.jvm.internal.Intrinsics;


@Entity(tableName = "highlight_v3")
public final class Highlight implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    public final int id;

    public int startingIndex;
    public int endingIndex;

    @NonNull
    public String timeStamp;
    public int version;
    @NonNull
    public String note;
    public int colorMode;
    public boolean isSynced;

    /**
     * Chains to the one-argument constructor, so id is 0 and both strings are empty rather than
     * null.
     */
    public Highlight() {
        this(0);
    }

    // The argument is ignored; every field starts at its default.
    public Highlight(int unused) {
        this(
                0,
                0,
                0,
                "",
                0,
                "",
                0,
                false
        );
    }

    public Highlight(
            int id,
            int startingIndex,
            int endingIndex,
            @NonNull String timeStamp,
            int version,
            @NonNull String note,
            int colorMode,
            boolean isSynced
    ) {
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(note, "note");
        this.id = id;
        this.startingIndex = startingIndex;
        this.endingIndex = endingIndex;
        this.timeStamp = timeStamp;
        this.version = version;
        this.note = note;
        this.colorMode = colorMode;
        this.isSynced = isSynced;
    }

    /**
     * Starts from the all-default row, so id stays 0, note is empty, colorMode is 0 and isSynced
     * is false. The null check has to follow this() because a delegating call must come first.
     */
    public Highlight(
            int startingIndex,
            int endingIndex,
            int version,
            @NonNull String timeStamp
    ) {
        this();
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        this.startingIndex = startingIndex;
        this.endingIndex = endingIndex;
        this.timeStamp = timeStamp;
        this.version = version;
    }


    /**
     * The copy keeps the range, note, sync flag and timestamp, gets id 0 so Room treats it as a
     * new row, and gets version plus one. For example, version 4 with colorMode 2 copies to
     * version 5 with colorMode 3, and colorMode 5 stays 5.
     */
    public final Highlight copy() {
        Highlight highlight = new Highlight();

        highlight.endingIndex = this.endingIndex;
        highlight.version = this.version + 1;
        highlight.startingIndex = this.startingIndex;
        // Color modes 2 and 3 are swapped in the copy.
        int mode = this.colorMode;
        if (mode != 2) {
            if (mode != 3) {
                highlight.colorMode = mode;
            } else {
                highlight.colorMode = 2;
            }
        } else {
            highlight.colorMode = 3;
        }

        highlight.note = this.note;
        highlight.isSynced = this.isSynced;
        highlight.timeStamp = this.timeStamp;
        return highlight;
    }

    // The number tells the shared creator which type to build.
    public static final Creator<Highlight> CREATOR = new ParcelableCreator(10);

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the eight fields in a fixed order, with the boolean as 1 or 0; any reader of this
     * parcel must take them back in the same order and types.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.startingIndex);
        out.writeInt(this.endingIndex);
        out.writeString(this.timeStamp);
        out.writeInt(this.version);
        out.writeString(this.note);
        out.writeInt(this.colorMode);
        out.writeInt(this.isSynced ? 1 : 0);
    }
}
