/*
 * Describes a button decoded by Gson and made Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order.
 */
package com.bellador.app.model.api.response.grouped_events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Buttons(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("link")
    var link: String? = null
) : Parcelable {
    /**
     * Reads text, type and link in the order writeToParcel wrote them; reordering only one side
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(link)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Buttons> {
        override fun createFromParcel(parcel: Parcel): Buttons {
            return Buttons(parcel)
        }

        override fun newArray(size: Int): Array<Buttons?> {
            return arrayOfNulls(size)
        }
    }
}
