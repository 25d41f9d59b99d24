/*
 * Carries the author of a comment or review as parsed from JSON, and can pass between screens
 * either as a Parcel or through Java serialization. writeToParcel and CREATOR must agree field by
 * field.
 */
package com.bellador.app.model.api.response.abjjadyah.comment

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/** The member who wrote a comment or a review. */
data class CommenterResponse(
    @field:SerializedName("Id") var id: Long? = null,
    @field:SerializedName("Name") var name: String? = null,
    @field:SerializedName("ProfileImageUrl") var profileImageUrl: String? = null,
) : Parcelable, Serializable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue records the value's type with it, so a null id reads back as null. The write
        // order of id, name and image URL is the order createFromParcel reads them in.
        out.writeValue(id)
        out.writeString(name)
        out.writeString(profileImageUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommenterResponse> = object : Parcelable.Creator<CommenterResponse> {
            override fun createFromParcel(parcel: Parcel) = CommenterResponse(
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<CommenterResponse?> = arrayOfNulls(size)
        }
    }
}
