/*
 * Carries a reader's profile fields, which Gson can fill from JSON and Android can pass between
 * components as a Parcelable. A Parcel holds no field names, so writeToParcel and the Parcel
 * constructor must handle the six fields in the same order with matching primitive types. CREATOR
 * lets the platform rebuild instances and arrays.
 */
package com.bellador.app.model.api.response.unused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SampleReader implements Parcelable {

    @SerializedName("Id")
    private final Long Id;

    @SerializedName("Name")
    private final String Name;

    @SerializedName("ProfileImageUrl")
    private final String ProfileImageUrl;

    @SerializedName("CurrentMemberFollows")
    private final Boolean CurrentMemberFollows;

    @SerializedName("Biography")
    private final String Biography;

    @SerializedName("NewsPublisherId")
    private final Long NewsPublisherId;

    public SampleReader(Parcel in) {
        // Always read as a primitive long and then boxed, so an id parceled as null comes back as
        // -1, the value writeToParcel stores for it.
        Id = in.readLong();
        Name = in.readString();
        ProfileImageUrl = in.readString();
        // Only 1 yields true; the 0 and -1 that writeToParcel uses for false and null both read
        // back as false.
        CurrentMemberFollows = in.readInt() == 1;
        Biography = in.readString();
        // Reads the presence byte first: 0 means null, and no long follows it.
        NewsPublisherId = in.readByte() == 0 ? null : in.readLong();
    }

    public static final Creator<SampleReader> CREATOR = new Creator<SampleReader>() {
        @Override
        public SampleReader createFromParcel(Parcel in) {
            return new SampleReader(in);
        }

        @Override
        public SampleReader[] newArray(int size) {
            return new SampleReader[size];
        }
    };

    public Long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as -1 so that a long always occupies this slot.
        dest.writeLong(Id != null ? Id : -1);
        dest.writeString(Name);
        dest.writeString(ProfileImageUrl);
        // Written as an int: 1 for true, 0 for false and -1 for null.
        if (CurrentMemberFollows == null)
            dest.writeInt(-1);
        else dest.writeInt(CurrentMemberFollows ? 1 : 0);
        dest.writeString(Biography);
        // presence flag first, matching the constructor's read order
        if (NewsPublisherId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(NewsPublisherId);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
