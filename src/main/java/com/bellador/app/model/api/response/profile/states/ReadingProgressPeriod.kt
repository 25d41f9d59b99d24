/*
 * Holds a period option (an Int key and a String value, mapped by Gson names) plus a local
 * isSelected flag, and passes it between Android components as a Parcelable. createFromParcel
 * reads fields in the same order writeToParcel writes them: presence flag, key, value, then
 * selection.
 */
package com.bellador.app.model.api.response.profile.states

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReadingProgressPeriod(
    @SerializedName("key")
    var key: Int?,
    @SerializedName("value")
    var value: String?,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable key is written as a presence flag followed by the value
        val key = key
        if (key == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(key)
        }
        parcel.writeString(value)
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadingProgressPeriod> {
        override fun createFromParcel(parcel: Parcel): ReadingProgressPeriod {
            // A flag of 0 gives a null key without reading another int, while flag 1 followed by 7
            // gives key 7.
            return ReadingProgressPeriod(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<ReadingProgressPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
