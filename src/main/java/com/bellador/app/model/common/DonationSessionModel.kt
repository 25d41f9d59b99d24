/*
 * Carries a donation screen's optional header, body and icon with a progress value, and implements
 * Parcelable so instances can pass through Android bundles and intents.
 */
package com.bellador.app.model.common

import android.os.Parcel
import android.os.Parcelable

data class DonationSessionModel (val header : String? = null , val body : String? = null, val progress: Int, val icon : Int? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(header)
            writeString(body)
            writeInt(progress)
            // A leading flag marks whether the optional icon follows
            if (icon == null) writeInt(0) else {
                writeInt(1)
                writeInt(icon)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DonationSessionModel> {
        override fun createFromParcel(source: Parcel): DonationSessionModel {
            // Reads must follow writeToParcel's order: header, body, progress, then the icon flag,
            // and the icon itself only when that flag is nonzero.
            return DonationSessionModel(source.readString(), source.readString(), source.readInt(),
                if (source.readInt() == 0) null else source.readInt())
        }

        override fun newArray(size: Int): Array<DonationSessionModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field because the Android Parcelable mechanism looks up CREATOR by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DonationSessionModel> = Creator()
    }
}
