/*
 * Holds five per-book permission and visibility flags that Gson reads from camel-case JSON keys;
 * ratable, reviewable and quotable default to true, and the two hide flags default to false. The
 * class is both Serializable and Parcelable, and its parcel form is a single int: writeToParcel
 * writes 1, and createFromParcel reads one int and returns a new instance with the default flags.
 */
package com.bellador.app.model.api.response.book;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookOptions implements Serializable, Parcelable {
    /**
     * Android's Parcelable machinery looks up this field by the exact name CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<BookOptions> CREATOR = new Creator();
    @SerializedName(value = "isRatable")
    private boolean isRatable = true;
    @SerializedName(value = "isReviewable")
    private boolean isReviewable = true;
    @SerializedName(value = "isPublisherNameHidden")
    private boolean isPublisherNameHidden;
    @SerializedName(value = "isWriterNameHidden")
    private boolean isWriterNameHidden;
    @SerializedName(value = "isQuotable")
    private boolean isQuotable = true;

    public final boolean isPublisherNameHidden() {
        return this.isPublisherNameHidden;
    }

    public final boolean isQuotable() {
        return this.isQuotable;
    }

    public final boolean isRatable() {
        return this.isRatable;
    }

    public final boolean isReviewable() {
        return this.isReviewable;
    }

    public final boolean isWriterNameHidden() {
        return this.isWriterNameHidden;
    }

    public final void setPublisherNameHidden(boolean isPublisherNameHidden) {
        this.isPublisherNameHidden = isPublisherNameHidden;
    }

    public final void setQuotable(boolean isQuotable) {
        this.isQuotable = isQuotable;
    }

    public final void setRatable(boolean isRatable) {
        this.isRatable = isRatable;
    }

    public final void setReviewable(boolean isReviewable) {
        this.isReviewable = isReviewable;
    }

    public final void setWriterNameHidden(boolean isWriterNameHidden) {
        this.isWriterNameHidden = isWriterNameHidden;
    }

    public static final class Creator implements Parcelable.Creator<BookOptions> {
        @Override
        public final BookOptions createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the one int that writeToParcel writes, which keeps the parcel's read
            // position in step for any data that follows.
            parcel.readInt();
            return new BookOptions();
        }

        @Override
        public final BookOptions[] newArray(int size) {
            return new BookOptions[size];
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
    }
}
