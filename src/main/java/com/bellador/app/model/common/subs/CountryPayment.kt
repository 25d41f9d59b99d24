/*
 * Parcelable description of a country's payment setup: name, code, currency, an image resource and
 * two lists of integer ids. writeToParcel and createFromParcel must handle the fields in the same
 * order, with each list written as its size followed by its elements.
 */
package com.bellador.app.model.common.subs

import android.os.Parcel
import android.os.Parcelable

class CountryPayment(
    var name: String,
    var countryCode: String,
    var currency: String, var countryImageRes: Int,
    var cellarIcons: List<Int>,
    var allowedPaymentMethods: List<Int>
):Parcelable{
    /**
     * Not written by writeToParcel, so a copy rebuilt from a parcel holds the default value here,
     * whatever the original held.
     */
    var origninalCountryCode=""
    override fun describeContents()=0

    override fun writeToParcel(dest:Parcel, flags:Int) {
        dest.writeString(name)
        dest.writeString(countryCode)
        dest.writeString(currency)
        dest.writeInt(countryImageRes)
        // The size goes first so createFromParcel knows how many ints to read back; two icons are
        // written as 2, a, b.
        dest.writeInt(cellarIcons.size)
        for (icon in cellarIcons)
            dest.writeInt(icon)
        dest.writeInt(allowedPaymentMethods.size)
        for (payment in allowedPaymentMethods) dest.writeInt(payment)
    }

    companion object CREATOR : Parcelable.Creator<CountryPayment> {
        override fun createFromParcel(parcel: Parcel): CountryPayment{
            // The !! calls throw if a null string was parcelled, so every constructor string must
            // be non-null.
            val name=parcel.readString()!!
            val code = parcel.readString()!!
            val currency= parcel.readString()!!
            val countryImageRes = parcel.readInt()
            val cellarIconsSize = parcel.readInt()
            val cellarIcons= mutableListOf<Int>()
            for(i in 0 until cellarIconsSize)
                cellarIcons.add(parcel.readInt())
            val allowedPaymentMethodsSize = parcel.readInt()
            val allowedPaymentMethods= mutableListOf<Int>()
            for(i in 0 until allowedPaymentMethodsSize){
                allowedPaymentMethods.add(parcel.readInt())
            }
            return CountryPayment(name, code, currency, countryImageRes, cellarIcons, allowedPaymentMethods)
        }

        override fun newArray(size: Int): Array<CountryPayment?> {
            return arrayOfNulls(size)
        }
    }

}
