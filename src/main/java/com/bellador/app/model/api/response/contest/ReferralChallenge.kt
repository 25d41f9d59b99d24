/*
 * Carries a referral challenge's settings and string metadata between Android components as a
 * Parcelable. writeToParcel writes the enabled flag, achieved count, metadata size and pairs,
 * points and referral URL in a fixed order. CREATOR reads them back in that same order, so the two
 * must change together. The read-only properties at the end look up fixed metadata keys for
 * sharing text, tracking parameters and deep link details.
 */
package com.bellador.app.model.api.response.contest

import android.os.Parcel
import android.os.Parcelable

data class ReferralChallenge(
    var isEnabled: Boolean,
    val achievedCount: Int,
    var metaData: HashMap<String, String> = HashMap(),
    var points: Int,
    var referralURL: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralChallenge> = object : Parcelable.Creator<ReferralChallenge> {
            override fun createFromParcel(parcel: Parcel): ReferralChallenge {
                // The flag travels as an int written as 1 or 0, and any nonzero value reads back
                // as true.
                val enabled = parcel.readInt() != 0
                val achievedCount = parcel.readInt()
                // The entry count comes first so the loop knows how many pairs follow; a count of
                // 2 means four strings, key then value each time.
                val metaSize = parcel.readInt()
                // Keys and values are stored exactly as read, nulls included
                val metaData = HashMap<String?, String?>(metaSize).apply {
                    repeat(metaSize) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
                val points = parcel.readInt()
                val referralURL = parcel.readString()
                @Suppress("UNCHECKED_CAST")
                return ReferralChallenge(enabled, achievedCount, metaData as HashMap<String, String>, points, referralURL)
            }
            override fun newArray(size: Int): Array<ReferralChallenge?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(achievedCount)

        dest.writeInt(metaData.size)
        // Each key is written directly before its value, matching the put order in
        // createFromParcel.
        metaData.forEach { (k, v) ->
            dest.writeString(k)
            dest.writeString(v)
        }
        dest.writeInt(points)
        dest.writeString(referralURL)
    }
    /**
     * A missing key and a null value both give an empty string, so these properties never return
     * null.
     */
    val title: String get() = metaData["SharingUI.Title"] ?: ""
    val description: String get() = metaData["SharingUI.Description"] ?: ""
    val utmSource: String get() = metaData["SharingDetails.UTMS.Source"] ?: ""
    val utmMedium: String get() = metaData["SharingDetails.UTMS.Medium"] ?: ""
    val utmCampaign: String get() = metaData["SharingDetails.UTMS.Campaign"] ?: ""
    val deepLinkDescription: String get() = metaData["SharingDetails.DeepLinkDescription"] ?: ""
    val deepLinkTitle: String get() = metaData["SharingDetails.DeepLinkTitle"] ?: ""
    val deepLinkFallbackUrl: String get() = metaData["SharingDetails.DesktopFallbackUrl"] ?: ""
    val deepLinkImageUrl: String get() = metaData["SharingDetails.DeepLinkImageUrl"] ?: ""
}
