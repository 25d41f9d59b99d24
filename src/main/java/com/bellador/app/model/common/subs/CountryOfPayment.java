/*
 * Describes one country a payer can choose: its name, country code, currency, flag image resource,
 * the icon resources to show and the allowed payment method ids, plus an original country code
 * that is set separately. It implements Parcelable so it can pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so the two must change together.
 */
package com.bellador.app.model.common.subs;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellador.app.model.api.response.book.BookResponseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A country where user could pay from;
 */
public final class CountryOfPayment implements Parcelable {
    private String name;
    private String countryCode;
    private String currency;
    private int countryImageRes;
    private List<Integer> cellarIcons;
    private List<Integer> allowedPaymentMethods;
    /**
     * Android looks up this field to rebuild instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<CountryOfPayment> CREATOR = new Creator();
    /**
     * The constructor sets it to an empty string, and only its setter changes it.
     */
    private String origninalCountryCode;

    /**
     *
     * @param name country name
     * @param countryCode the country code
     * @param currency the currency used in the country
     * @param countryImageRes the drawable resource to draw the country flag icon
     * @param cellarIcons the payment method icon resources to draw
     * @param allowedPaymentMethods only allowed payment methods to display only
     */
    public CountryOfPayment(String name, String countryCode, String currency, int countryImageRes, List<Integer> cellarIcons, List<Integer> allowedPaymentMethods) {
        // Each reference argument must be non-null, and these checks fail before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(cellarIcons, "cellarIcons");
        Intrinsics.checkNotNullParameter(allowedPaymentMethods, "allowedPaymentMethods");
        this.name = name;
        this.countryCode = countryCode;
        this.currency = currency;
        this.countryImageRes = countryImageRes;
        // Both lists are stored as passed, so later changes made through the caller's reference
        // show through the getters.
        this.cellarIcons = cellarIcons;
        this.allowedPaymentMethods = allowedPaymentMethods;
        this.origninalCountryCode = "";
    }



    public final List<Integer> getAllowedPaymentMethods() {
        return this.allowedPaymentMethods;
    }

    public final List<Integer> getCellarIcons() {
        return this.cellarIcons;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final int getCountryImageRes() {
        return this.countryImageRes;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrigninalCountryCode() {
        return this.origninalCountryCode;
    }

    public final void setAllowedPaymentMethods(List<Integer> allowedPaymentMethods) {
        // The setters apply the same non-null rule as the constructor.
        Intrinsics.checkNotNullParameter(allowedPaymentMethods, "<set-?>");
        this.allowedPaymentMethods = allowedPaymentMethods;
    }

    public final void setCellarIcons(List<Integer> cellarIcons) {
        Intrinsics.checkNotNullParameter(cellarIcons, "<set-?>");
        this.cellarIcons = cellarIcons;
    }

    public final void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
        this.countryCode = countryCode;
    }

    public final void setCountryImageRes(int countryImageRes) {
        this.countryImageRes = countryImageRes;
    }

    public final void setCurrency(String currency) {
        Intrinsics.checkNotNullParameter(currency, "<set-?>");
        this.currency = currency;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOrigninalCountryCode(String origninalCountryCode) {
        Intrinsics.checkNotNullParameter(origninalCountryCode, "<set-?>");
        this.origninalCountryCode = origninalCountryCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is name, country code, currency and flag resource, then each list as a count
        // followed by its ints.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeString(this.countryCode);
        out.writeString(this.currency);
        out.writeInt(this.countryImageRes);
        // createFromParcel reads an int count before each list's items, so icons [10, 20] are laid
        // out as the count 2 and then 10 and 20.
        Iterator<Integer> it = BookResponseUtils.writeListSizeAndIterate(this.cellarIcons, out);
        while (it.hasNext()) {
            // intValue() unboxes, so a null element throws NullPointerException.
            out.writeInt(it.next().intValue());
        }
        Iterator<Integer> it2 = BookResponseUtils.writeListSizeAndIterate(this.allowedPaymentMethods, out);
        while (it2.hasNext()) {
            out.writeInt(it2.next().intValue());
        }
    }

    public static final class Creator implements Parcelable.Creator<CountryOfPayment> {
        @Override
        public final CountryOfPayment createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the exact order writeToParcel wrote; reading out of order would shift every
            // later value.
            String name = parcel.readString();
            String countryCode = parcel.readString();
            String currency = parcel.readString();
            int countryImageRes = parcel.readInt();
            int cellarIconsSize = parcel.readInt();
            ArrayList<Integer> cellarIcons = new ArrayList<>(cellarIconsSize);
            // The count read just before sets the list's capacity and how many ints the loop
            // reads; for a count of 2 it reads two.
            for (int i = 0; i != cellarIconsSize; i++) {
                cellarIcons.add(Integer.valueOf(parcel.readInt()));
            }
            int allowedPaymentMethodsSize = parcel.readInt();
            ArrayList<Integer> allowedPaymentMethods = new ArrayList<>(allowedPaymentMethodsSize);
            for (int i2 = 0; i2 != allowedPaymentMethodsSize; i2++) {
                allowedPaymentMethods.add(Integer.valueOf(parcel.readInt()));
            }
            // Goes through the public constructor, so a null string read from the parcel fails its
            // non-null checks.
            CountryOfPayment countryOfPayment = new CountryOfPayment(name, countryCode, currency, countryImageRes, cellarIcons, allowedPaymentMethods);
            return countryOfPayment;
        }

        @Override
        public final CountryOfPayment[] newArray(int i) {
            return new CountryOfPayment[i];
        }
    }
}
