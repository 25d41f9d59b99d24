/*
 * A subscription summary mapped from JSON and parcelled field by field. writeToParcel and the
 * Parcel constructor share one fixed layout: status, three flagged nullable dates, platform id,
 * token, product id, a flagged metadata map and a flagged nested PendingPaymentDetails. Changing
 * either side alone misaligns every later read. The metadata map also decides whether the saved
 * card's last four digits count as present.
 */
package com.bellador.app.model.api.response.subscribe

import android.os.Parcel
import android.os.Parcelable
import com.bellador.app.model.api.response.zaltevex.PendingPaymentDetails
import com.google.gson.annotations.SerializedName

class SubDetailsMini(
    @SerializedName("subscriptionStatus")
    var subscriptionStatus: Int = 0,
    @SerializedName("expiryDate")
    var expiryDate: Long?,
    @SerializedName("unpauseDate")
    var reactivationDate: Long?,
    @SerializedName("pauseDate")
    var pauseDate: Long?,
    @SerializedName("subscriptionPlatformId")
    var subscriptionPlatformId: Int = 0,
    @SerializedName("purchaseToken")
    var purchaseToken: String? = null,
    @SerializedName("productId")
    var productId: String,
    @SerializedName("metaData")
    var metaData: HashMap<String, String>?,
    @SerializedName("pendingPaymentDetails")
    var pendingZaltevexPayment: PendingPaymentDetails? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Three flag ints sit before the
     * dates, one before metaData and one before pendingZaltevexPayment.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        // entries are taken as written, without null checks
        (if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String?, String?>(size).apply {
                // Each entry is read as two strings, key then value. For a map with two entries,
                // the 1 flag is followed by 2, k1, v1, k2, v2.
                for (i in 0 until size) {
                    this.put(parcel.readString(), parcel.readString())
                }
            }
        }) as HashMap<String, String>?,
        if (parcel.readInt() != 0) PendingPaymentDetails.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Gives an empty string when metaData is null or has no "cardLast4" key.
     */
    private fun getStripeLastFourDigits() = metaData?.get("cardLast4") ?: ""

    /**
     * Returns true whenever that lookup is empty, so a missing metaData map also counts as
     * deleted.
     */
    fun isStripeCardDeleted() = getStripeLastFourDigits().isEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Non-null ints such as the status and the platform id are written without a presence
            // flag.
            writeInt(subscriptionStatus)
            // each nullable value is preceded by a presence flag
            expiryDate?.let { expiryDate ->
                writeInt(1)
                writeLong(expiryDate)
            } ?: writeInt(0)

            reactivationDate?.let { reactivationDate ->
                writeInt(1)
                writeLong(reactivationDate)
            } ?: writeInt(0)

            pauseDate?.let { pauseDate ->
                writeInt(1)
                writeLong(pauseDate)
            } ?: writeInt(0)

            writeInt(subscriptionPlatformId)
            writeString(purchaseToken)
            // productId has a non-null type, and the constructor's !! read depends on a string
            // always being written here.
            writeString(productId)
            metaData?.let { metaData ->
                writeInt(1)
                writeInt(metaData.size)
                metaData.forEach { (t, u) ->
                    writeString(t)
                    writeString(u)
                }
            } ?: writeInt(0)
            pendingZaltevexPayment?.let { pendingZaltevexPayment ->
                writeInt(1)
                // The nested object writes itself inline into the same Parcel. The constructor
                // reads it back through PendingPaymentDetails.CREATOR at exactly this position.
                pendingZaltevexPayment.writeToParcel(parcel, flags)
            } ?: writeInt(0)

        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubDetailsMini> {
            override fun createFromParcel(parcel: Parcel) =
                SubDetailsMini(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SubDetailsMini>(size)
        }
    }
}
