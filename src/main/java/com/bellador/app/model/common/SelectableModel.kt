/*
 * Carries an id, a title and a selection flag through a Parcel. writeToParcel writes the id, then
 * the title, then the flag as 1 or 0. The private constructor reads the values back in that same
 * order, so the two must change together.
 */
package com.bellador.app.model.common

import android.os.Parcel
import android.os.Parcelable

data class SelectableModel(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectableModel> {
        override fun createFromParcel(parcel: Parcel): SelectableModel {
            return SelectableModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectableModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Throws if the title comes back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(title)
            writeInt(if (isSelected) 1 else 0)
        }
    }
}
