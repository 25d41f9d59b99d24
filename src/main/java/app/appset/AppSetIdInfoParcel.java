/*
 * An immutable parcelable holding an app set id string and a scope string. It builds on the Play
 * services safe-parcelable base class. Reading is handled by the shared ParcelCreator built with
 * 16.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.g_2;

import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppSetIdInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdInfoParcel> CREATOR = new ParcelCreator(16);

    public final String appSetId;

    public final String scope;

    public AppSetIdInfoParcel(String str, String str2) {
        this.appSetId = str;
        this.scope = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by this opening call is passed to the closing call after both
        // strings, so the two calls must stay paired around the field writes.
        int beginObjectHeader = g_2.w1(20293, parcel);
        g_2.p1(parcel, 1, this.appSetId, false);
        g_2.p1(parcel, 2, this.scope, false);
        g_2.B1(beginObjectHeader, parcel);
    }
}
