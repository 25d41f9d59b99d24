/*
 * Holds a poster's id, name and profile image URL, filled by Gson from the keys shown, and
 * flattens them to an Android Parcel and back. writeToParcel and Creator.createFromParcel must
 * keep the same field order. CREATOR hands Creator to the platform for unparceling.
 */
package com.bellador.app.model.api.response.book_repo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class QuotePoster(
    id: Long? = null,
    name: String? = null,
    profileImageUrl: String? = null,
) : Parcelable {
    @SerializedName("Id")
    var id: Long? = id

    @SerializedName("Name")
    var name: String? = name

    @SerializedName("ProfileImageUrl")
    var profileImageUrl: String? = profileImageUrl

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(profileImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuotePoster> {
        /**
         * Reads the flag first. A 0 yields a null id without reading a long, and any other value
         * reads the long. The two strings are then read in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): QuotePoster {
            return QuotePoster(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuotePoster?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuotePoster> = Creator()
    }
}
