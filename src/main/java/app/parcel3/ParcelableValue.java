/*
 * Parcelable that stores two strings through ParcelableBase, and is rebuilt from a Parcel by a
 * BookOwnerCreator constructed with 9.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import q4.ParcelableBase;
import t4.BookOwnerCreator;

public final class ParcelableValue extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new BookOwnerCreator(9);

    public ParcelableValue(Parcel parcel) {
        super(parcel);
    }

    public ParcelableValue(String str, String str2) {
        super(str, str2);
    }
}
