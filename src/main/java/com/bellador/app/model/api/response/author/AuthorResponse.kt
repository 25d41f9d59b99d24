/*
 * Models a book contributor parsed from JSON and lets it pass between Android components as a
 * Parcelable. writeToParcel and the nested Creator must handle the fields in the same order, and
 * each nullable non-string field is preceded by a presence flag. Companion helpers search an
 * author list for the first entry marked as main.
 */
package com.bellador.app.model.api.response.author

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class AuthorResponse(
    @field:SerializedName("Id")
    var id: Long,
    @field:SerializedName("Name")
    var name: String,
    @field:SerializedName("IsMainAuthor")
    var isMainAuthor: Boolean,
    @field:SerializedName("PhotoUrl")
    var photoUrl: String? = null,

    @field:SerializedName("MemberFollowsAuthor")
    var memberFollowsAuthor: Boolean? = null,
    @field:SerializedName("RoleId")
    var roleId: Int? = null,// 1: author, 3: translator
    @field:SerializedName("TotalBookCount")
    var totalBookCount: Long? = null,
    @field:SerializedName("Role")
    var roleString: String? = null,
) : Serializable, Parcelable {

    fun isTypeAuthor(): Boolean {
        // A null roleId gives false; otherwise only the value 1 matches.
        roleId?.let {
            return roleId == 1
        }
        return false
    }

    fun isTypeTranslator(): Boolean {
        roleId?.let {
            return roleId == 3
        }
        return false
    }

    /**
     * Fields are written in the exact order createFromParcel reads them, so reordering either side
     * misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(if (isMainAuthor) 1 else 0)
        parcel.writeString(photoUrl)
        // A nullable Boolean is written as a presence flag and then 1 or 0: false writes 1 then 0,
        // and null writes only 0.
        if (memberFollowsAuthor == null)
            parcel.writeInt(0)
        else
            memberFollowsAuthor!!.apply { parcel.writeInt(1); parcel.writeInt(if (this) 1 else 0) }

        if (roleId == null)
            parcel.writeInt(0)
        else roleId!!.apply { parcel.writeInt(1); parcel.writeInt(this) }
        // The int presence flag is followed by a long, which matches readLong on the read side.
        if (totalBookCount == null)
            parcel.writeInt(0)
        else totalBookCount!!.apply { parcel.writeInt(1); parcel.writeLong(this) }
        parcel.writeString(roleString)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthorResponse> {
        override fun createFromParcel(parcel: Parcel): AuthorResponse {
            // Nullable values are preceded by a presence flag
            return AuthorResponse(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthorResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorResponse> = Creator()

        /**
         * Returns the name of the first author flagged as main, or an empty string when none is,
         * including for an empty list.
         */
        @JvmStatic
        fun getAuthorName(authors: List<AuthorResponse>): String {
            for (i in authors) {
                if (i.isMainAuthor)
                    return i.name
            }
            return ""
        }

        /**
         * Runs the same search as getAuthorName but returns the entry itself, or null.
         */
        @JvmStatic
        fun getMainAuthor(authors: List<AuthorResponse>): AuthorResponse? {
            for (i in authors) {
                if (i.isMainAuthor)
                    return i
            }
            return null
        }

        /**
         * Runs the same search as getMainAuthor; when several entries are marked main, the first
         * one wins.
         */
        @JvmStatic
        fun getMainAuthorInfo(authors: List<AuthorResponse>): AuthorResponse? {
            for (i in authors) {
                if (i.isMainAuthor)
                    return i
            }
            return null
        }

    }
}
