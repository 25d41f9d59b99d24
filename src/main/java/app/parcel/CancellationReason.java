/*
 * Lists the reasons a user can give for cancelling, each with a snake_case value string; none uses
 * the empty string. Parcelling writes the constant name, not value, so the two strings differ for
 * most constants.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum CancellationReason implements Parcelable {
    foundReplacment("found_replacement"),
    wantsToStopRenewal("wants_to_stop_renewal"),
    wantsToGetUseOfOffers("want_to_get_use_of_offers"),
    techincalIssue("technical_issue"),
    missingBooks("missing_books"),
    otherIssue("other_issue"),
    none("");

    public static final Parcelable.Creator<CancellationReason> CREATOR = new ParcelableCreator(3);
    /**
     * For example, techincalIssue carries "technical_issue", and none carries "".
     */
    public final String value;

    private CancellationReason(String value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(name());
    }
}
