/*
 * An immutable, parcelable alert description made of a title, a description, accept and dismiss
 * labels, and an optional icon resource. The four-string constructor fills in the lock drawable as
 * the icon. The five-argument constructor rejects null strings but accepts a null icon. Equality,
 * hash and text cover all five fields, and writeToParcel writes them in a fixed order that reading
 * through CREATOR has to match.
 */
package app.basefragment;

import android.os.Parcel;
import android.os.Parcelable;

import uu.CallerInfo;

import com.bellador.app.R;

import creators.BookOwnerCreator;

import kotlin.jvm.internal.Intrinsics;

import utils.BindingUtils;

public final class AlertRequest implements Parcelable {
    public final String acceptActionString;
    public final String description;
    public final String dismissActionString;
    public final Integer icon;
    public final String title;
    /**
     * Unparceling goes through this creator, which must read the fields back in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<AlertRequest> CREATOR = new BookOwnerCreator(16);

    /**
     * For callers that want the default lock icon; it delegates to the five-argument constructor.
     */
    public AlertRequest(String str, String str2, String str3, String str4) {
        this(str, str2, str3, str4, Integer.valueOf(R.drawable.lock));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertRequest)) {
            return false;
        }
        AlertRequest alertRequest = (AlertRequest) obj;
        return Intrinsics.areEqual(this.title, alertRequest.title) && Intrinsics.areEqual(this.description, alertRequest.description) && Intrinsics.areEqual(this.acceptActionString, alertRequest.acceptActionString) && Intrinsics.areEqual(this.dismissActionString, alertRequest.dismissActionString) && Intrinsics.areEqual(this.icon, alertRequest.icon);
    }

    @Override
    public final int hashCode() {
        // Starts from the title's hash times 31 and folds in the description, accept label and
        // dismiss label through BindingUtils.addHash with 31 each time. It then adds the icon's
        // hash, or 0 when the icon is null.
        int hashCode = this.title.hashCode() * 31;
        int j = BindingUtils.addHash(this.dismissActionString, BindingUtils.addHash(this.acceptActionString, BindingUtils.addHash(this.description, hashCode, 31), 31), 31);
        Integer num = this.icon;
        return j + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "AlertRequest(title=" + this.title + ", description=" + this.description + ", acceptActionString=" + this.acceptActionString + ", dismissActionString=" + this.dismissActionString + ", icon=" + this.icon + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.acceptActionString);
        parcel.writeString(this.dismissActionString);
        Integer num = this.icon;
        // A null icon is written as a single int 0; otherwise CallerInfo.writeInteger writes the
        // icon with the value 1 passed alongside it.
        if (num != null) {
            CallerInfo.writeInteger(parcel, 1, num);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * All four null checks run before any field is set, so a null string fails with an exception
     * that names its parameter.
     */
    public AlertRequest(String str, String str2, String str3, String str4, Integer num) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "description");
        Intrinsics.checkNotNullParameter(str3, "acceptActionString");
        Intrinsics.checkNotNullParameter(str4, "dismissActionString");
        this.title = str;
        this.description = str2;
        this.acceptActionString = str3;
        this.dismissActionString = str4;
        this.icon = num;
    }
}
