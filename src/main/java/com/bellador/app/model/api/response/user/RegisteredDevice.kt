/*
 * Describes one linked device from an API response. Gson maps the capitalized JSON keys onto the
 * properties, and Parcelable lets the object pass between Android components. writeToParcel and
 * createFromParcel must stay in lockstep: fields are written in declaration order, and the creator
 * reads them back in the same order with the same types.
 */
package com.bellador.app.model.api.response.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegisteredDevice(
    @SerializedName("DeviceId")
    var deviceId: String? = null,
    @SerializedName("DeviceName")
    var deviceName: String? = null,
    @SerializedName("Id")
    var id: Int? = null,
    @SerializedName("IsCurrentDevice")
    var isCurrentDevice: Boolean? = false,
    @SerializedName("LinkDate")
    var linkDate: String? = null,
    @SerializedName("LinkDateEpoch")
    var linkDateEpoch: Long? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        // Copying the var property into a local val lets the null check smart-cast it before it is
        // written.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val isCurrentDevice = this.isCurrentDevice
        if (isCurrentDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes into the parcel as an int, and createFromParcel treats any non-zero
            // value as true.
            parcel.writeInt(if (isCurrentDevice) 1 else 0)
        }
        parcel.writeString(linkDate)
        val linkDateEpoch = this.linkDateEpoch
        if (linkDateEpoch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(linkDateEpoch)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisteredDevice> {
        override fun createFromParcel(parcel: Parcel): RegisteredDevice {
            // Each nullable number reads its flag int before its value, so changing the order or
            // flag scheme on one side shifts every later read.
            return RegisteredDevice(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RegisteredDevice?> {
            return arrayOfNulls(size)
        }
    }
}
