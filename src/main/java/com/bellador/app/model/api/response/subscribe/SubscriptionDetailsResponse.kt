/*
 * Carries a subscription's status, dates, platform id, payment list and card metadata as parsed
 * from API JSON, and lets Android pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form one binary format: any field added, removed or reordered in one
 * must change identically in the other, or every later read shifts. The companion's integer
 * platform ids feed two lookups, an analytics name and a display label. For STRIPE, the display
 * label is built from the "cardBrand" and "cardLast4" entries of metaData through the private
 * helpers.
 */
package com.bellador.app.model.api.response.subscribe

import android.os.Parcel
import android.os.Parcelable
import com.bellador.app.model.api.response.zaltevex.PendingPaymentDetails
import com.bumptech.glide.f_2
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Subscription state read from API JSON using the SerializedName keys. unpauseDate maps to reactivationDate
 * and pendingPaymentDetails maps to pendingZaltevexPayment. As a Parcelable, it is written to and
 * rebuilt from a Parcel with the same field order.
 */
class SubscriptionDetailsResponse(
    @SerializedName("subscriptionStatus") var subscriptionStatus: Int = 0,
    @SerializedName("expiryDate") var expiryDate: Long?,
    @SerializedName("unpauseDate") var reactivationDate: Long?,
    @SerializedName("subscriptionPlatformId") var subscriptionPlatformId: Int = 0,
    @SerializedName("payments") val payments: ArrayList<PaymentDetail> = ArrayList(),
    @SerializedName("nextPaymentDate") var nextPaymentDate: Long? = null,
    @SerializedName("subscriptionType") var subscriptionType: Int? = null,
    @SerializedName("nextPaymentAmount") var nextPaymentAmount: Float? = null,
    @SerializedName("nextPaymentCurrency") var nextPaymentCurrency: String? = null,
    @SerializedName("productId") var productId: String,
    @SerializedName("purchaseToken") var purchaseToken: String? = null,
    @SerializedName("nextPackageChangeDate") var nextPackageChangeDate: Long?,
    @SerializedName("nextPackageChange") var nextPackageChange: String?,
    @SerializedName("metaData") var metaData: HashMap<String, String>?,
    @SerializedName("pauseDate") var pauseDate: Long?,
    @SerializedName("pendingPaymentDetails") var pendingZaltevexPayment: PendingPaymentDetails? = null
) : Parcelable {
    /**
     * Both when expressions compare subscriptionPlatformId against these ids by value, so ids 12
     * and anything above 14 reach the else branches.
     */
    companion object {
        var CHECKOUT_DOT_COM = 0
        var CACHU = 1
        var ONE_CARD = 2
        var PAYPAL = 3
        var TPAY = 4
        var APPLE = 5
        var GOOGLE = 6
        var PAY_FORT = 7
        var COUPON = 8
        var HUAWEI = 9
        var TELECO = 10
        var STRIPE = 11
        var ZALTEVEX = 13

        var E_WALLET = 14

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetailsResponse> = object : Parcelable.Creator<SubscriptionDetailsResponse> {
            // Reads must follow writeToParcel step for step. Each nullable value first consumes an
            // int flag, and the value is read only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel): SubscriptionDetailsResponse {
                val subscriptionStatus = parcel.readInt()
                // With flag 0 the date becomes null and no long is consumed, so the next read
                // starts at the reactivationDate flag.
                val expiryDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val reactivationDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val subscriptionPlatformId = parcel.readInt()
                // The count is used as both the list capacity and the loop bound, so a count of 0
                // yields an empty list and consumes nothing more.
                val paymentsSize = parcel.readInt()
                val payments = ArrayList<PaymentDetail>(paymentsSize)
                for (i in 0 until paymentsSize) {
                    // Each PaymentDetail consumes its own bytes through its CREATOR, which relies
                    // on PaymentDetail.writeToParcel writing the same layout.
                    payments.add(PaymentDetail.CREATOR.createFromParcel(parcel))
                }
                val nextPaymentDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val subscriptionType = if (parcel.readInt() == 0) null else parcel.readInt()
                val nextPaymentAmount = if (parcel.readInt() == 0) null else parcel.readFloat()
                val nextPaymentCurrency = parcel.readString()
                // productId is non-null, so parcels written by this class always carry a string
                // here; a null read would throw a NullPointerException.
                val productId = parcel.readString()!!
                val purchaseToken = parcel.readString()
                val nextPackageChangeDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val nextPackageChange = parcel.readString()
                val metaData: HashMap<String, String>?
                if (parcel.readInt() == 0) {
                    metaData = null
                } else {
                    val metaDataSize = parcel.readInt()
                    val rawMap = HashMap<String?, String?>(metaDataSize)
                    for (i in 0 until metaDataSize) {
                        // Key is read before value, matching the writer. A repeated key overwrites
                        // the earlier value, leaving the map smaller than metaDataSize.
                        rawMap.put(parcel.readString(), parcel.readString())
                    }
                    // The cast is unchecked, so a null string read from the parcel would sit in a
                    // map typed as non-null.
                    @Suppress("UNCHECKED_CAST")
                    metaData = rawMap as HashMap<String, String>
                }
                val pauseDate = if (parcel.readInt() == 0) null else parcel.readLong()
                // The nested object is present only after a nonzero flag and is then read through
                // its own CREATOR.
                val pendingZaltevexPayment = if (parcel.readInt() == 0) null
                else PendingPaymentDetails.CREATOR.createFromParcel(parcel)
                return SubscriptionDetailsResponse(
                    subscriptionStatus,
                    expiryDate,
                    reactivationDate,
                    subscriptionPlatformId,
                    payments,
                    nextPaymentDate,
                    subscriptionType,
                    nextPaymentAmount,
                    nextPaymentCurrency,
                    productId,
                    purchaseToken,
                    nextPackageChangeDate,
                    nextPackageChange,
                    metaData,
                    pauseDate,
                    pendingZaltevexPayment
                )
            }

            // Required by Parcelable.Creator; returns an array of the requested size filled with
            // nulls.
            override fun newArray(size: Int): Array<SubscriptionDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps a platform id to an analytics name. null gives "none", a matching id gives its
         * constant (for example 11 gives "stripe"), and any other id such as 12 gives "unknown".
         */
        @JvmStatic
        fun getAnalyticNameForPaymentMethod(subPlatForm: Int?): String {
            return when (subPlatForm) {
                null -> "none"

                SubscriptionDetailsResponse.CHECKOUT_DOT_COM -> CHECKOUT_DOT_COM_AS
                SubscriptionDetailsResponse.CACHU -> CACHU_AS
                SubscriptionDetailsResponse.ONE_CARD -> ONE_CARD_AS
                SubscriptionDetailsResponse.PAYPAL -> PAYPAL_AS
                SubscriptionDetailsResponse.TPAY -> TPAY_AS
                SubscriptionDetailsResponse.APPLE -> APPLE_AS
                SubscriptionDetailsResponse.GOOGLE -> GOOGLE_AS
                SubscriptionDetailsResponse.PAY_FORT -> PAYFORT_AS
                SubscriptionDetailsResponse.COUPON -> COUPON_AS
                SubscriptionDetailsResponse.HUAWEI -> HUAWEI_AS
                SubscriptionDetailsResponse.TELECO -> TELECO_AS
                SubscriptionDetailsResponse.STRIPE -> STRIPE_AS
                SubscriptionDetailsResponse.ZALTEVEX -> ZALTEVEX_AS
                SubscriptionDetailsResponse.E_WALLET -> E_WALLET_AS

                else -> UNKNOWN
            }
        }

        private const val CHECKOUT_DOT_COM_AS = "check_out_dot_com"
        private const val CACHU_AS = "cashu"
        private const val ONE_CARD_AS = "one_card"
        private const val PAYPAL_AS = "paypal"
        private const val TPAY_AS = "t_pay"
        private const val APPLE_AS = "apple"
        private const val GOOGLE_AS = "google"
        private const val PAYFORT_AS = "payfort"
        private const val COUPON_AS = "coupon"
        private const val HUAWEI_AS = "huawei"
        private const val TELECO_AS = "teleco"
        private const val STRIPE_AS = "stripe"
        private const val ZALTEVEX_AS = "zaltevex"
        private const val UNKNOWN = "unknown"

        private const val E_WALLET_AS = "e_wallet"


    }

    /**
     * Upper-cases the first character with the default locale, so "visa" becomes "Visa". An empty
     * string makes substring throw, the exception is swallowed, and the input comes back
     * unchanged.
     */
    private fun capitalizeString(cardBrand: String): String {
        var str = cardBrand
        try {
            str = str.substring(0, 1).uppercase(
                Locale.getDefault()) +
                    str.substring(1)
        } catch (e: Exception) {
        }
        return str
    }

    /**
     * Joins brand and last four with a dash, so "visa" and "4242" give "Visa-4242". With metaData
     * null or both keys absent, the result is just "-".
     */
    private fun getStripeCardFullName(): String {
        val brand = capitalizeString(getStripeCardBrand())
        val last4 = getStripeLastFourDigits()

        return brand + "-" + last4
    }
    /**
     * A missing metaData map or a missing "cardLast4" key both give an empty string.
     */
    private fun getStripeLastFourDigits(): String {
        return metaData?.get("cardLast4") ?: ""
    }

    /**
     * As with the last four digits, an absent map or key gives an empty string, never null.
     */
    fun getStripeCardBrand(): String {
        return metaData?.get("cardBrand") ?: ""
    }

    /**
     * True whenever "cardLast4" is absent, empty, or metaData is null. An empty brand alone does
     * not count.
     */
    fun isStripeCardDeleted(): Boolean {
        return getStripeLastFourDigits().isEmpty()
    }

    /**
     * Display label for the platform. STRIPE builds its label from metaData. ZALTEVEX and ids without
     * a constant give an empty string.
     */
    fun getNameForSubPlatform(): CharSequence {
        // Matches the stored platform id against the companion constants. Every branch except
        // STRIPE returns a fixed literal.
        return when (this.subscriptionPlatformId) {
            SubscriptionDetailsResponse.CHECKOUT_DOT_COM -> "CheckoutDotCom"
            SubscriptionDetailsResponse.CACHU -> "Cashu"
            SubscriptionDetailsResponse.ONE_CARD -> "OneCard"
            SubscriptionDetailsResponse.PAYPAL -> "PayPal"
            SubscriptionDetailsResponse.TPAY -> "TPay"
            // These literals are returned exactly as written, with no lookup or formatting.
            SubscriptionDetailsResponse.APPLE -> "\u0623\ufe91\ufede \ufeb3\ufe98\ufeee\u0631"
            SubscriptionDetailsResponse.GOOGLE -> "\ufe9f\ufeee\ufe9f\ufede \ufe91\ufee0\ufe8e\u064a"
            SubscriptionDetailsResponse.PAY_FORT -> "Payfort"
            SubscriptionDetailsResponse.COUPON -> "كوبون"
            SubscriptionDetailsResponse.HUAWEI -> "هواوي"
            SubscriptionDetailsResponse.TELECO -> "TelecoFreeTrial"
            // Only this branch depends on instance data; it returns the "Brand-last4" label built
            // by getStripeCardFullName.
            SubscriptionDetailsResponse.STRIPE -> {
                val stripeCard = this
                stripeCard.getStripeCardFullName()
            }
            SubscriptionDetailsResponse.ZALTEVEX -> ""
            SubscriptionDetailsResponse.E_WALLET -> "المحفظة الالكترونية"
            else -> ""
        }
    }

    /**
     * Returns an empty string when no currency is set; otherwise it returns whatever f_2.c1 gives
     * for the currency value.
     */
    fun getCurrencyTranslated(): String =
        nextPaymentCurrency?.let { f_2.c1(it) } ?: ""

    // Nullable values are written with a leading presence flag: 0 for null, 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes fields in the order createFromParcel reads them. Copying each property to a local
        // lets the smart cast treat it as non-null inside the else branch.
        parcel.writeInt(subscriptionStatus)
        val expiryDate = expiryDate
        if (expiryDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiryDate)
        }
        val reactivationDate = reactivationDate
        if (reactivationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(reactivationDate)
        }
        parcel.writeInt(subscriptionPlatformId)
        // The count goes first so the reader knows how many PaymentDetail records to rebuild.
        parcel.writeInt(payments.size)
        for (detail in payments) {
            detail.writeToParcel(parcel, flags)
        }
        val nextPaymentDate = nextPaymentDate
        if (nextPaymentDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextPaymentDate)
        }
        val subscriptionType = subscriptionType
        if (subscriptionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionType)
        }
        val nextPaymentAmount = nextPaymentAmount
        if (nextPaymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(nextPaymentAmount)
        }
        parcel.writeString(nextPaymentCurrency)
        parcel.writeString(productId)
        parcel.writeString(purchaseToken)
        val nextPackageChangeDate = nextPackageChangeDate
        if (nextPackageChangeDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextPackageChangeDate)
        }
        parcel.writeString(nextPackageChange)
        val metaData = metaData
        if (metaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count precedes the key/value pairs, matching the reader's loop bound.
            parcel.writeInt(metaData.size)
            for ((key, value) in metaData) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        val pauseDate = pauseDate
        if (pauseDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(pauseDate)
        }
        val pendingZaltevexPayment = pendingZaltevexPayment
        if (pendingZaltevexPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes itself after the presence flag, passing along the same
            // flags.
            pendingZaltevexPayment.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
