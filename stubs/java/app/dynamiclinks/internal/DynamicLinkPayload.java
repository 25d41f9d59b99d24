// Stand-in for Firebase Dynamic Links' parcelled link data (firebase-dynamic-links, not served by the registries here).
package app.dynamiclinks.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class DynamicLinkPayload implements SafeParcelable {
    public final String dynamicLink;
    public final String deepLink;
    public final int minVersion;
    public final long clickTimestamp;

    public DynamicLinkPayload(String dynamicLink, String deepLink, int minVersion, long clickTimestamp) {
        this.dynamicLink = dynamicLink;
        this.deepLink = deepLink;
        this.minVersion = minVersion;
        this.clickTimestamp = clickTimestamp;
    }

    public static final Parcelable.Creator<DynamicLinkPayload> CREATOR = new Parcelable.Creator<DynamicLinkPayload>() {
        @Override
        public DynamicLinkPayload createFromParcel(Parcel in) {
            return new DynamicLinkPayload(in.readString(), in.readString(), in.readInt(), in.readLong());
        }

        @Override
        public DynamicLinkPayload[] newArray(int size) {
            return new DynamicLinkPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four values as plain values in order, without the field headers that Play
     * services' safe-parcel format uses, so only this CREATOR can read them back.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(dynamicLink);
        out.writeString(deepLink);
        out.writeInt(minVersion);
        out.writeLong(clickTimestamp);
    }
}
