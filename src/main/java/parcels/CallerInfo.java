package parcels;

import android.os.Parcel;

/** Parcel writing helpers of the models. */
public final class CallerInfo {
    private CallerInfo() {
    }

    /** Writes the presence flag, then the value. */
    public static void writeIntAndLong(Parcel parcel, int flag, long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }
}
