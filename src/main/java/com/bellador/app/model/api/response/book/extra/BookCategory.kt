/*
 * Holds category data that Gson reads from the API's capitalised keys; the class can travel
 * between Android components as a Parcelable or as a Serializable. Each nullable id is parceled as
 * an int flag, 0 for null, followed by the long only when the id is present. createFromParcel
 * reads the fields in exactly the order writeToParcel writes them.
 */
package com.bellador.app.model.api.response.book.extra

import android.os.Parcel
import android.os.Parcelable
import parcels.CallerInfo
import com.google.gson.annotations.SerializedName

data class BookCategory(
    @SerializedName("Id") var id: Long?,
    @SerializedName("ParentId") var parentId: Long?,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ParentTitle") val parentTitle: String? = null
): Parcelable, java.io.Serializable {

    fun getSubCategoryId(): Long? = id

    /**
     * Falls back to the category's own id when it has no parent: id 5 with parentId null gives 5,
     * and with parentId 2 gives 2.
     */
    fun getParentCategoryId() = if (parentId == null) id else parentId

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            val id = this@BookCategory.id
            // In the non-null branch the reader expects flag 1 followed by the long.
            if (id == null) writeInt(0) else CallerInfo.writeIntAndLong(this, 1, id)
            val parentId = this@BookCategory.parentId
            if (parentId == null) writeInt(0) else CallerInfo.writeIntAndLong(this, 1, parentId)
            writeString(title)
            writeString(name)
            writeString(parentTitle)
        }
    }

    companion object CREATOR : Parcelable.Creator<BookCategory> {
        override fun createFromParcel(parcel: Parcel): BookCategory {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val parentId = if (parcel.readInt() == 0) null else parcel.readLong()
            
            val title = parcel.readString()
            val name = parcel.readString()
            val parentTitle = parcel.readString()
            return BookCategory(id, parentId, title, name, parentTitle)
        }

        override fun newArray(size: Int): Array<BookCategory?> {
            return arrayOfNulls(size)
        }
    }
}
