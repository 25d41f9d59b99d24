/*
 * Pairs a category id with a list of subcategory ids so they can travel in a Parcel. writeToParcel
 * writes the id, then the list size, then each subcategory id as a long. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.bellador.app.model.api.response.setting

import android.os.Parcel
import android.os.Parcelable

data class ChosenCategories(val id: Long, val subCategories: List<Long>) : Parcelable {
    /**
     * The size prefix sets the ArrayList's capacity up front and tells the loop how many longs to
     * read. An empty list writes size 0 and reads back as an empty list, not null.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readInt().let { size ->
        ArrayList<Long>(size).apply {
            (0 until size).forEach { _ ->
                this.add(parcel.readLong())
            }
        }
    })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeInt(subCategories.size)
            subCategories.forEach {
                parcel.writeLong(it.toLong())
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChosenCategories> = object : Parcelable.Creator<ChosenCategories> {
            override fun createFromParcel(parcel: Parcel): ChosenCategories {
                return ChosenCategories(parcel)
            }

            override fun newArray(size: Int): Array<ChosenCategories?> {
                return arrayOfNulls(size)
            }
        }
    }
}
