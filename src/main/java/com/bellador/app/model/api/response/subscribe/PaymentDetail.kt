/*
 * A payment record mapped from JSON and passed between Android components as a Parcelable. The two
 * nullable numbers, amount and subscriptionType, are each written after a 1 or 0 presence flag so
 * that null survives the round trip. The strings rely on Parcel's own null handling. The Parcel
 * constructor must read the values in exactly the order writeToParcel writes them.
 */
package com.bellador.app.model.api.response.subscribe

import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.f_2
import com.google.gson.annotations.SerializedName

class PaymentDetail(
    @SerializedName("Amount")
    var amount: Float? = null,
    @SerializedName("EntryDate")
    var entryDate: String? = null,
    @SerializedName("Currency")
    var currency: String? = null,
    @SerializedName("SubscriptionType")
    var subscriptionType: Int? = null
) :
    Parcelable {
    /**
     * For example, amount null and subscriptionType 3 are read as flag 0, the two strings, then
     * flag 1 and the value 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Passes a non-null currency to f_2.c1 and gives an empty string instead of null when currency
     * is null.
     */
    fun getCurrencyTranslated() = currency?.let { f_2.c1(it) }.orEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // each nullable value is preceded by a presence flag
            amount?.let { amount ->
                writeInt(1)
                writeFloat(amount)
            } ?: writeInt(0)
            writeString(entryDate)
            writeString(currency)
            subscriptionType?.let { subscriptionType ->
                writeInt(1)
                writeInt(subscriptionType)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetail> {
            override fun createFromParcel(parcel: Parcel): PaymentDetail {
                return PaymentDetail(parcel)
            }

            override fun newArray(size: Int): Array<PaymentDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
