// Stand-in for a Google Play services request under its minified name (the SDK module is not
// served): a parcelable request with no fields of its own.
package ml;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
