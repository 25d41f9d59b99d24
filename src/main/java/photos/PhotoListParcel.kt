/*
 * Restores a list of LayoutConfig entries from a Parcel after the base fields, and writes them
 * back in that same order.
 */
package photos

import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelCreator

class PhotoListParcel(parcel: Parcel) : BaseParcel(parcel) {
    @JvmField
    val photos: List<LayoutConfig> = arrayListOf<LayoutConfig>().also {
        // Nulls and elements that are not LayoutConfig are dropped instead of failing, and a null
        // array leaves the list empty.
        parcel.readParcelableArray(ParcelItem::class.java.classLoader)
            ?.filterIsInstance<ParcelItem>()
            ?.filterIsInstance<LayoutConfig>()
            ?.forEach { p ->
                it.add(p)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelableArray(photos.toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoListParcel> = ParcelCreator(9)
    }
}
