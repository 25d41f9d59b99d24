/*
 * An immutable parcelable pairing an app set id string with an int scope type. It builds on the
 * Play services safe-parcelable base class, and reading goes through the ParcelCreator built with
 * 17.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.g_2;

import creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppSetScopeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetScopeParcel> CREATOR = new ParcelCreator(17);

    public final String appSetId;
    public final int scopeType;

    public AppSetScopeParcel(String str, int i) {
        this.appSetId = str;
        this.scopeType = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = g_2.w1(20293, parcel);
        g_2.p1(parcel, 1, this.appSetId, false);
        g_2.C1(parcel, 2, 4);
        // The int is written with Parcel.writeInt right after the helper call that carries 2,
        // before the object is closed.
        parcel.writeInt(this.scopeType);
        g_2.B1(beginObjectHeader, parcel);
    }
}
