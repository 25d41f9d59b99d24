/*
 * Holds a breadcrumb's title and parent title, which Gson reads from the API. It passes between
 * Android components as a Parcelable whose two strings are written and read in the same order.
 */
package com.bellador.app.model.api.response.book.extra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BreadcrumbResponse(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("ParentTitle") val parentTitle: String? = null
): Parcelable {

    override fun describeContents(): Int  = 0

    /**
     * Swapping these two writes would swap the fields after a round trip, because the reader takes
     * title first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(parentTitle)
        }
    }

    companion object CREATOR : Parcelable.Creator<BreadcrumbResponse> {
        override fun createFromParcel(parcel: Parcel): BreadcrumbResponse {
            val title = parcel.readString()
            val parentTitle = parcel.readString()
            return BreadcrumbResponse(title, parentTitle)
        }

        override fun newArray(size: Int): Array<BreadcrumbResponse?> {
            return arrayOfNulls(size)
        }
    }
}
