/*
 * Carries a pending payment decoded by Gson and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.bellador.app.model.api.response.zaltevex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PendingPaymentDetails(

    @SerializedName("ReferenceNumber")
    var ReferenceNumber: String? = null,

    @SerializedName("Amount")
    var Amount: Double? = null,

    @SerializedName("Currency")
    var Currency: String? = null,

    @SerializedName("ServiceCode")
    var ServiceCode: String? = null,

    @SerializedName("ExpireyDateMillis")
    var ExpireyDateMillis: Long = 0,

    @SerializedName("PaymentMethod")
    var PaymentMethod: Int? = null


) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
            parcel.readLong(),
        if (parcel.readInt()==0) null else parcel.readInt()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ReferenceNumber)
        if (Amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(Amount!!)
        }
        parcel.writeString(Currency)
        parcel.writeString(ServiceCode)
        // ExpireyDateMillis is non-null with a default of 0, so it is written directly without a
        // presence flag.
        parcel.writeLong(ExpireyDateMillis)
        if (PaymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(PaymentMethod!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingPaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PendingPaymentDetails {
            return PendingPaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PendingPaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
