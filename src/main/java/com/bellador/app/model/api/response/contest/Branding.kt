/*
 * Holds three title strings that Gson fills from the JSON keys in the SerializedName annotations,
 * and makes them Parcelable so an instance can be passed in an Android Intent or Bundle.
 * writeToParcel and createFromParcel must handle the strings in the same order.
 */
package com.bellador.app.model.api.response.contest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Branding(
    @SerializedName("entryButtonTitle")
    var entryButtonTitle: String,
    @SerializedName("welcomePageTitle")
    var welcomePageTitle: String,
    @SerializedName("welcomePageSubTitle")
    var welcomePageSubTitle: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryButtonTitle)
        dest.writeString(welcomePageTitle)
        dest.writeString(welcomePageSubTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Branding> {
        override fun createFromParcel(source: Parcel): Branding {
            // Reads the strings back in the order writeToParcel wrote them; the !! throws if a
            // null string was written.
            val entryButtonTitle = source.readString()!!
            val welcomePageTitle = source.readString()!!
            val welcomePageSubTitle = source.readString()!!
            return Branding(
                entryButtonTitle,
                welcomePageTitle,
                welcomePageSubTitle
            )
        }

        override fun newArray(size: Int): Array<Branding?> {
            return arrayOfNulls(size)
        }
    }
}
