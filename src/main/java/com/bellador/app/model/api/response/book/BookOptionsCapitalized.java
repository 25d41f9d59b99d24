/*
 * Carries the same five flags as BookOptions, but maps them to capitalised JSON keys, where the
 * hide flags arrive as HidePublisherDetails and HideAuthorDetails. The defaults match: ratable,
 * reviewable and quotable are true, and both hide flags are false. Its parcel form is a leading 1
 * followed by each flag as 0 or 1, and createFromParcel reads these back through the setters in
 * the same order, so all five values survive a trip through a Parcel.
 */
package com.bellador.app.model.api.response.book;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookOptionsCapitalized implements Serializable, Parcelable {
    /**
     * Android's Parcelable machinery looks up this field by the exact name CREATOR to rebuild
     * instances.
     */
    public static final Parcelable.Creator<BookOptionsCapitalized> CREATOR = new BookOptionsCapitalized.Creator();
    @SerializedName(value = "IsRatable")
    private boolean isRatable = true;
    @SerializedName(value = "IsReviewable")
    private boolean isReviewable = true;
    /**
     * The field keeps the BookOptions name while the JSON key differs, so the getters read the
     * same across both classes.
     */
    @SerializedName(value = "HidePublisherDetails")
    private boolean isPublisherNameHidden;
    @SerializedName(value = "HideAuthorDetails")
    private boolean isWriterNameHidden;
    @SerializedName(value = "IsQuotable")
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

    public static final class Creator implements Parcelable.Creator<BookOptionsCapitalized> {
        @Override
        public final BookOptionsCapitalized createFromParcel(Parcel parcel) {
            // Must read exactly what writeToParcel writes: the leading int (discarded), then the
            // five flags in order.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            BookOptionsCapitalized options = new BookOptionsCapitalized();
            // Any non-zero int reads as true, so a 1 written by writeToParcel comes back as true
            // and a 0 as false.
            options.setRatable(parcel.readInt() != 0);
            options.setReviewable(parcel.readInt() != 0);
            options.setPublisherNameHidden(parcel.readInt() != 0);
            options.setWriterNameHidden(parcel.readInt() != 0);
            options.setQuotable(parcel.readInt() != 0);
            return options;
        }

        @Override
        public final BookOptionsCapitalized[] newArray(int size) {
            return new BookOptionsCapitalized[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the int 1, then the five flags.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
        // The order must match the setter order in createFromParcel (ratable, reviewable,
        // publisher hidden, writer hidden, quotable); swapping two of these lines would swap those
        // flags on the reading side.
        parcel.writeInt(this.isRatable ? 1 : 0);
        parcel.writeInt(this.isReviewable ? 1 : 0);
        parcel.writeInt(this.isPublisherNameHidden ? 1 : 0);
        parcel.writeInt(this.isWriterNameHidden ? 1 : 0);
        parcel.writeInt(this.isQuotable ? 1 : 0);
    }
}
