/*
 * Holds one quote returned by the API, filled by Gson from the capitalised JSON keys, and lets
 * Android pass it between components as a Parcelable. writeToParcel flattens the fields in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order. Each
 * nullable number, boolean or nested object is preceded by an int flag, 0 for null and 1 for
 * present, so both sides must keep the same flag layout. The nested poster and book are written by
 * their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.bellador.app.model.api.response.book.quote

import android.os.Parcel
import android.os.Parcelable

import com.bellador.app.model.api.response.book.BookResponse
import com.bellador.app.model.api.response.book_repo.QuotePoster

import com.google.gson.annotations.SerializedName

class TopQuote(


    @field:SerializedName("Id") var id : Long? = null,

    @field:SerializedName("QuoteText") var quoteText : String?= null,

    @field:SerializedName("CreatedBy")
    var createdBy: QuotePoster?=null,

    @field:SerializedName("CreatedDate") var createdDate : String?= null,

    @field:SerializedName("BookInfo")
    var bookInfo: BookResponse?=null,

    @field:SerializedName("LikeCount") var likeCount : Long?= null,


    @field:SerializedName("MemberLikesQuote") var memberLikesQuote : Boolean?= null,



    var authorName : String?= null) : Parcelable{



    /**
     * Rebuilds a TopQuote by reading flags and values in the order writeToParcel wrote them;
     * reading one item out of order shifts every later field.
     */
    class Creator : Parcelable.Creator<TopQuote> {
        override fun createFromParcel(parcel: Parcel): TopQuote {
            return TopQuote(
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else QuotePoster.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else BookResponse.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else  if(parcel.readInt()==0) false else true,

                parcel.readString()


            )
        }

        override fun newArray(size: Int): Array<TopQuote?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopQuote> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id 5 this writes 1 then 5; for null it writes only 0, so the reader does not read a
        // long.
        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {

                parcel.writeInt(1)
                parcel.writeLong(it)

            }
        }
        parcel.writeString(quoteText)

        createdBy.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                createdBy?.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(createdDate)


        bookInfo.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bookInfo?.writeToParcel(parcel,flags)
            }
        }


        likeCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {

                parcel.writeInt(1)
                parcel.writeLong(it)

            }
        }


        // A set boolean takes two ints: true gives 1,1 and false gives 1,0, while null gives a
        // lone 0; Creator reads the second int only after a nonzero flag.
        memberLikesQuote.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {

                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)

            }
        }

        parcel.writeString(authorName)

    }


}
