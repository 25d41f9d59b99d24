/*
 * Carries a member's review of a book (id, text and rating) from Gson JSON into a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same order: an id flag and long, then
 * the text string, then a rating flag and double.
 */
package com.bellador.app.model.api.response.book.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberBookReview(


    @field:SerializedName("Id") var id: Long? = null,

    @field:SerializedName("ReviewText") val reviewText: String? = null,

    @field:SerializedName("rating") var rating: Double?=null,


    ) : Parcelable {

    /**
     * Reads id, text and rating back in the order they were written.
     */
    class Creator : Parcelable.Creator<MemberBookReview> {
        override fun createFromParcel(parcel: Parcel): MemberBookReview {
            return MemberBookReview(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
               if(parcel.readInt() == 0) null else parcel.readDouble(),


            )
        }

        override fun newArray(size: Int): Array<MemberBookReview?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBookReview> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {

                parcel.writeInt(1)
                parcel.writeLong(it)

            }
        }
        parcel.writeString(reviewText)

        // A rating of 4.5 is written as 1 then 4.5; null is written as a single 0, which makes the
        // reader return null without reading a double.
        rating.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.rating?.let { it1 -> parcel.writeDouble(it1) }
            }
        }

    }


}
