/*
 * Makes a pair of an int id and a string Parcelable by hand; the write path and the read path must
 * keep the same field order, id then string.
 */
package com.bellador.app.model.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StringDrawRes(var id: Int, var string: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringDrawRes> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(string)
        }
    }

    class Creator : Parcelable.Creator<StringDrawRes> {
        /**
         * Reads id then string, matching writeToParcel; !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = StringDrawRes(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<StringDrawRes>(size)
    }
}
