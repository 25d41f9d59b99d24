/*
 * Rebuilds a list of ParcelItem entries from a Parcel after the base fields are read, and writes
 * them back in the same order: base fields first, then the array.
 */
package photos

import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelCreator

class ItemListParcel(source: Parcel) : BaseParcel(source) {

    @JvmField
    val items: List<ParcelItem> = source.readParcelableArray(ParcelItem::class.java.classLoader)
        ?.let { parcelables ->
            arrayListOf<ParcelItem>().also {
                for (parcelable in parcelables.filterNotNull()) {
                    it.add(parcelable as ParcelItem)
                }
            }
        } ?: emptyList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, cur: Int) {
        // The base fields go first because the constructor lets BaseParcel read before the items
        // array, so the write order must match.
        super.writeToParcel(out, cur)
        out.writeParcelableArray(items.toTypedArray(), cur)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemListParcel> = ParcelCreator(7)
    }
}
