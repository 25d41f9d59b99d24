/*
 * Holds a donation campaign's status and reading totals, parsed from JSON by Gson and passed
 * between Android components as a Parcelable. Each nullable field is parcelled as an int presence
 * flag, 0 for null and 1 otherwise, followed by the value only when present. CREATOR reads the
 * fields back in the same order that writeToParcel writes them. getDonationList hands the hour and
 * donation figures to calculateItemPercentages to build a list of DonationSessionModel items.
 */
package com.bellador.app.model.api.response.donation_campaign

import android.os.Parcel
import android.os.Parcelable

import com.bellador.app.model.common.DonationSessionModel

import com.google.gson.annotations.SerializedName

data class DonationCampaignResponse(
    @SerializedName("hoursPerDonation")
    var hoursPerDonation: Int?,
    @SerializedName("isActive")
    var isActive: Boolean?,
    @SerializedName("isUserEnrolled")
    var isUserEnrolled: Boolean?,
    @SerializedName("maxDonations")
    var maxDonations: Int?,
    @SerializedName("streakPercentage")
    var streakPercentage: Int?,
    @SerializedName("totalHoursReadPerUsers")
    var totalHoursReadPerUsers: Long?,
    @SerializedName("isCampaignDone")
    var isCampaignDone: Boolean?
) : Parcelable {
    /**
     * Null total hours, hours per donation or maximum donations are passed as zero; isActive,
     * isUserEnrolled, streakPercentage and isCampaignDone are not used for the list.
     */
    fun getDonationList(header: String): List<DonationSessionModel> {
        return DonationCampaignResponseKt.calculateItemPercentages(
            header,
            totalHoursReadPerUsers ?: 0L,
            hoursPerDonation ?: 0,
            maxDonations ?: 0
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationCampaignResponse> = object : Parcelable.Creator<DonationCampaignResponse> {
            override fun createFromParcel(parcel: Parcel): DonationCampaignResponse {
                // Kotlin evaluates arguments left to right, so each presence flag is read just
                // before its value; a flag of 0 skips the value read and yields null. Booleans
                // come back true for any nonzero int.
                return DonationCampaignResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DonationCampaignResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, isActive = false writes 1 then 0, while a null isActive writes only 0, which is
     * why the reader checks the flag first.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (hoursPerDonation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hoursPerDonation!!)
        }
        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isActive!!) 1 else 0)
        }
        if (isUserEnrolled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isUserEnrolled!!) 1 else 0)
        }
        if (maxDonations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxDonations!!)
        }
        if (streakPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(streakPercentage!!)
        }
        if (totalHoursReadPerUsers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // This is the only field written as a long, matched by readLong in createFromParcel; a
            // mismatch would shift every later read.
            out.writeLong(totalHoursReadPerUsers!!)
        }
        if (isCampaignDone == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCampaignDone!!) 1 else 0)
        }
    }
}
