/*
 * Metadata entry holding an integer control code and a URL string. It carries no wrapped format or
 * bytes and adds nothing to a MetadataBuilder. Its parcel form writes url first and then
 * controlCode, so whatever reads it back must read the same order.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.c_2;

import media.BookDetailsViewModel;
import media.MetadataBuilder;
import media.MetadataEntry;

public final class AitDescriptor implements MetadataEntry {

    public static final Parcelable.Creator<AitDescriptor> CREATOR =
            new c_2(13);
    public final int controlCode;
    public final String url;

    public AitDescriptor(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public BookDetailsViewModel getWrappedFormat() {
        return null;
    }

    @Override
    public byte[] getWrappedBytes() {
        return null;
    }

    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    @Override
    public final void populateMetadata(MetadataBuilder builder) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
