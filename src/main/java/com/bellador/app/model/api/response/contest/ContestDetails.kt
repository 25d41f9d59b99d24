/*
 * Holds one contest's details as Gson maps them from JSON through the SerializedName keys, and
 * implements Parcelable so the object can be passed between Android components. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Adding, removing or reordering a field therefore means changing
 * both in step. The nested ReferralChallenge is written and read in place at its slot, and
 * getContestStatus turns the raw status integer into a ContestStatus value.
 */
package com.bellador.app.model.api.response.contest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContestDetails(
    @SerializedName("id")
    var id: Int,
    @SerializedName("key")
    var key: String,
    @SerializedName("title")
    var title: String,

    @SerializedName("bannerImageURL")
    val bannerImageURL:String,
    @SerializedName("floatingButtonTitle")
    val floatingButtonTitle:String,
    @SerializedName("floatingButtonBgColor")
    val floatingButtonBgColor:String?,
    @SerializedName("floatingButtonBgImageURL")
    val floatingButtonBgImageURL:String?,
    @SerializedName("notificationToastBgColor")
    val notificationToastBgColor:String?,
    @SerializedName("notificationToastBgImageURL")
    val notificationToastBgImageURL:String?,
    @SerializedName("notificationToastIconURL")
    val notificationToastIconURL:String?,

    @SerializedName("startTime")
    var startTime: Long,
    @SerializedName("endTime")
    var endTime: Long,
    @SerializedName("requireSubscription")
    var requireSubscription: Boolean,
    @SerializedName("isUserParticipated")
    var isUserParticipated: Boolean,
    @SerializedName("score")
    var score: Int,
    @SerializedName("rank")
    var rank: Int?,
    @SerializedName("totalParticipations")
    var totalParticipations: Int?,
    @SerializedName("referralChallenge")
    var referralChallenge: ReferralChallenge,
    @SerializedName("status")
    var status: Int,
    @SerializedName("bannerTextMap")
    var bannerTextMap: String?,
    @SerializedName("descriptionTextMap")
    var descriptionTextMap: String?,
    @SerializedName("inactiveContestNoteTextMap")
    var inactiveContestNoteTextMap: String?,
    @SerializedName("referralScreenTextMap")
    var referralScreenTextMap: String?,
) : Parcelable {
    // Rebuilds an instance by reading values in exactly the order writeToParcel writes them. The
    // four strings with !! are required, and a null in any of those slots throws here.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        // A presence flag precedes each nullable integer
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        ReferralChallenge.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    // Runs a linear search over ContestStatus.values() for the entry whose status equals the
    // stored code. Any code with no match falls back to active rather than failing.
    fun getContestStatus(): ContestStatus {
        for (s in ContestStatus.values()) {
            if (s.status == status) return s
        }
        return ContestStatus.active
    }

    // The write order here is the wire format that the Parcel constructor depends on, so one side
    // cannot change without the other.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(bannerImageURL)
        parcel.writeString(floatingButtonTitle)
        parcel.writeString(floatingButtonBgColor)
        parcel.writeString(floatingButtonBgImageURL)
        parcel.writeString(notificationToastBgColor)
        parcel.writeString(notificationToastBgImageURL)
        parcel.writeString(notificationToastIconURL)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        // Booleans travel as integers (true as 1, false as 0), which the reader turns back with !=
        // 0.
        parcel.writeInt(if (requireSubscription) 1 else 0)
        parcel.writeInt(if (isUserParticipated) 1 else 0)
        parcel.writeInt(score)
        // For rank = 5 this writes 1 then 5, and for null it writes only 0. That lets the reader
        // know whether to consume a second integer.
        rank?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        totalParticipations?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The child writes its own fields inline rather than as a tagged Parcelable, so the reader
        // must call ReferralChallenge.CREATOR directly at this same position.
        referralChallenge.writeToParcel(parcel, flags)
        parcel.writeInt(status)
        parcel.writeString(bannerTextMap)
        parcel.writeString(descriptionTextMap)
        parcel.writeString(inactiveContestNoteTextMap)
        parcel.writeString(referralScreenTextMap)
    }

    // Returns 0, declaring that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android's Parcelable contract looks up a static field named CREATOR, which this named
    // companion object provides.
    companion object CREATOR : Parcelable.Creator<ContestDetails> {
        override fun createFromParcel(parcel: Parcel): ContestDetails {
            return ContestDetails(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ContestDetails?> {
            return arrayOfNulls(size)
        }
    }
}
