/*
 * Parcelable settings for the other-payment screen: full page or sheet, an optional extra button
 * with title and deep link, forced payment methods, and an optional custom message. equals and
 * hashCode use all six fields, so two requests are equal exactly when every field matches.
 * toString prints the fields in declaration order. writeToParcel writes them in a fixed order that
 * the CREATOR's reader has to mirror.
 */
package app.payment.otherpayment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import creators.ParcelCreator;

import java.util.ArrayList;
import java.util.Iterator;

import tw.Intrinsics;

public final class OtherPaymentRequest implements Parcelable {
    /**
     * Reading has to mirror writeToParcel: two ints for the booleans, a count and that many ints
     * for the list, two strings, then a CharSequence in TextUtils form.
     */
    public static final Parcelable.Creator<OtherPaymentRequest> CREATOR = new ParcelCreator(29);
    public final boolean isFullPage;
    public final boolean hasExtraButton;
    /**
     * Never null, because the constructor checks it. A non-empty list switches the fragment's
     * title to the_payment_methods.
     */
    public final ArrayList<Integer> forcedMethods;
    public final String buttonDeepLink;
    public final String buttonTitle;
    /**
     * May be null. When it is non-empty it may contain a PACKAGE_NOTE placeholder, which the
     * fragment replaces in place with the price text.
     */
    public final CharSequence customMessage;

    public OtherPaymentRequest(boolean isFullPage, boolean hasExtraButton, ArrayList<Integer> forcedMethods, String buttonDeepLink, String buttonTitle, CharSequence customMessage) {
        Intrinsics.checkNotNullParameter(forcedMethods, "forcedMethods");
        this.isFullPage = isFullPage;
        this.hasExtraButton = hasExtraButton;
        this.forcedMethods = forcedMethods;
        this.buttonDeepLink = buttonDeepLink;
        this.buttonTitle = buttonTitle;
        this.customMessage = customMessage;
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
        if (!(obj instanceof OtherPaymentRequest)) {
            return false;
        }
        OtherPaymentRequest otherPaymentRequest = (OtherPaymentRequest) obj;
        // areEqual treats two nulls as equal, so requests without a deep link, title or message
        // can still compare equal.
        return this.isFullPage == otherPaymentRequest.isFullPage && this.hasExtraButton == otherPaymentRequest.hasExtraButton && Intrinsics.areEqual(this.forcedMethods, otherPaymentRequest.forcedMethods) && Intrinsics.areEqual(this.buttonDeepLink, otherPaymentRequest.buttonDeepLink) && Intrinsics.areEqual(this.buttonTitle, otherPaymentRequest.buttonTitle) && Intrinsics.areEqual(this.customMessage, otherPaymentRequest.customMessage);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash with booleans as 1 or 0 and null fields as 0. With isFullPage
        // true and hasExtraButton false, the value starts at (1*31+0)*31 = 961.
        int hashCode = ((this.isFullPage ? 1 : 0) * 31 + (this.hasExtraButton ? 1 : 0)) * 31;
        int hashCode2 = (this.forcedMethods.hashCode() + hashCode) * 31;
        String str = this.buttonDeepLink;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.buttonTitle;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        CharSequence charSequence = this.customMessage;
        return hashCode4 + (charSequence != null ? charSequence.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean z = this.isFullPage;
        boolean z2 = this.hasExtraButton;
        ArrayList arrayList = this.forcedMethods;
        String str = this.buttonDeepLink;
        String str2 = this.buttonTitle;
        CharSequence charSequence = this.customMessage;
        StringBuilder sb = new StringBuilder("OtherPaymentRequest(isFullPage=");
        sb.append(z);
        sb.append(", hasExtraButton=");
        sb.append(z2);
        sb.append(", forcedMethods=");
        sb.append(arrayList);
        sb.append(", buttonDeepLink=");
        sb.append(str);
        sb.append(", buttonTitle=");
        sb.append(str2);
        sb.append(", customMessage=");
        sb.append((Object) charSequence);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Booleans are written as 1 or 0 ints, and the list as its size followed by each element,
        // so [2, 5] writes 2, 2, 5.
        parcel.writeInt(this.isFullPage ? 1 : 0);
        parcel.writeInt(this.hasExtraButton ? 1 : 0);
        ArrayList arrayList = this.forcedMethods;
        parcel.writeInt(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            parcel.writeInt(((Number) it.next()).intValue());
        }
        parcel.writeString(this.buttonDeepLink);
        parcel.writeString(this.buttonTitle);
        // TextUtils.writeToParcel accepts a null message and keeps the spans it supports.
        TextUtils.writeToParcel(this.customMessage, parcel, i);
    }
}
