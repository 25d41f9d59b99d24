/*
 * Carries the result of a successful sign-in or sign-up, read from JSON by its Gson keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must keep the same order: id flag and value, login name, two flags as ints, then token.
 */
package com.bellador.app.model.api.request.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessAuthRequestModel(
    @SerializedName("Id") var id: Long? = 0,
    @SerializedName("LoginName") var loginName: String? = null,
    @SerializedName("IsSignup") var isSignup: Boolean = false,
    @SerializedName("FirstTimeSignInFromApps") var firstTimeSignInFromApps: Boolean = false,
    @SerializedName("Token") private val token: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the smart cast to a non-null Long holds for writeLong.
        val id = this.id
        // A presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(loginName)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSignup) 1 else 0)
        parcel.writeInt(if (firstTimeSignInFromApps) 1 else 0)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessAuthRequestModel> {
        override fun createFromParcel(parcel: Parcel): SuccessAuthRequestModel {
            // A 0 flag gives a null id without reading a long, so a null id comes back as null
            // rather than the default 0.
            return SuccessAuthRequestModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuccessAuthRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}
