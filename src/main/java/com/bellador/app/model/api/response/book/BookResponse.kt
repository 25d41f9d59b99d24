/*
 * Holds a book record that Gson builds from API JSON, and carries it between Android components
 * through a Parcel. The accessors work from the nested lists. The default edition is the first
 * edition flagged as default. It decides whether the book is free or readable, and it supplies the
 * edition data when the book is turned into a DownloadableBook. writeToParcel and
 * Creator.createFromParcel must use the same order: three counted lists, then bookId and three
 * strings, then eight flagged nullable values.
 */
package com.bellador.app.model.api.response.book

import android.os.Parcel
import android.os.Parcelable

import books.AuthorInfo
import books.Category as EmulatorCheckJob
import books.PublisherRef

import com.bellador.app.model.api.response.author.AuthorResponse
import com.bellador.app.model.api.response.book.extra.BookCategory
import com.bellador.app.model.api.response.book.extra.EditionResponse
import com.bellador.app.model.common.DownloadableBook
import com.bellador.app.model.common.DownloadableBookEnforcer
import com.bumptech.glide.f_2

import com.google.gson.annotations.SerializedName

/**
 * The defaults let Gson and the secondary constructor create an instance with empty lists and null
 * fields. bookId, title, coverImageUrl and averageRating are var so that the secondary constructor
 * can set them after it delegates.
 */
class BookResponse(
    @SerializedName("Authors") val authors: List<AuthorResponse> = arrayListOf(),
    @SerializedName("Editions") val editions: List<EditionResponse> = arrayListOf(),
    @SerializedName("Categories") val categories: ArrayList<BookCategory> = arrayListOf(),
    @SerializedName("BookId") var bookId: Long = 0,
    @SerializedName("SourceRecordId") val sourceRecordId: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("CoverImageUrl") var coverImageUrl: String? = null,
    @SerializedName("MemberListing") val memberListing: Long? = null,
    @SerializedName("MemberRating") val memberRating: Double? = null,
    @SerializedName("AverageRating") private var averageRating: Double? = null,
    @SerializedName("RatingCount") val ratingCount: Long? = null,
    @SerializedName("MemberFollowsBook") val memberFollowsBook: Boolean? = null,

    @SerializedName("ProgressPercentage") val progressPercentage: Double? = null,

    @SerializedName("ProgressPosition") val progressPosition: Double? = null,

    @SerializedName("PageCount") val pageCount: Int? = null,
) : Parcelable, DownloadableBookEnforcer {

    /**
     * The result has empty lists and no editions, so getEditionInfo returns null and both isFree
     * and isReadable return false for it.
     */
    constructor(
        bookId: Long,
        title: String?,
        coverImageUrl: String?,
        averageRating: Double?,

    ) : this() {
        this.bookId = bookId
        this.title = title
        this.coverImageUrl = coverImageUrl
        this.averageRating = averageRating
    }

    fun getAuthorName(): String {
        return AuthorResponse.getAuthorName(authors)
    }


    /**
     * A null average rating is read as 0.0, so callers never receive null from this getter.
     */
    fun getAverageRating(): Double {
        return averageRating ?: 0.0
    }

    fun setAverageRating(averageRating: Double?) {
        this.averageRating = averageRating
    }

    /**
     * Returns the first edition with isDefault set. It returns null if no edition is flagged, and
     * also when the list is empty.
     */
    fun getDefaultEdition(): EditionResponse? {
        return editions.find { it.isDefault }
    }

    fun getEditionInfo(): EditionResponse? {

        return getDefaultEdition()
    }

    /**
     * Both conditions must hold. For example, a public-domain edition priced 0.0 is free, but one
     * priced 0.99, or a non-public-domain edition at 0.0, is not. A missing default edition gives
     * false.
     */
    fun isFree(): Boolean {
        val edition = getEditionInfo() ?: return false
        return edition.isPublicDomain && edition.price == 0.0
    }

    /**
     * Without a default edition, the elvis returns false in place of a null Boolean.
     */
    fun isReadable(): Boolean {
        return getEditionInfo()?.isElectronicZip ?: return false

    }

    /**
     * Requires a default edition, or the non-null assertions throw; a missing publisher is empty. Read
     * location and percent start at 0, and the result is marked downloaded and synced.
     */
    override fun toDownloadableBook(): DownloadableBook {
        val defaultEdition = getEditionInfo()!!
        val editionId = f_2.Z0(defaultEdition.editionId)
        // Conversion stops here with an exception instead of building a DownloadableBook that has
        // an empty edition id.
        if (editionId.isEmpty()) throw Exception("Downloadable book cant have an empty edition id")
        // Ids become strings, missing titles and URLs become empty strings, and page count and
        // publishing year fall back to 0. isRatable and isPublisherNameHidden are always true.
        return DownloadableBook(
            title = title ?: "",
            bookId = bookId,
            editionId = editionId,
            authors = authors.map { AuthorInfo(it.id.toString(), it.name, it.isMainAuthor) },
            categories = categories.map { EmulatorCheckJob(it.id.toString(), it.title ?: "", it.parentTitle ?: "") },
            isFree = isFree(),
            coverUrl = coverImageUrl ?: "",
            publisher = defaultEdition.publisher?.let { PublisherRef(it.id.toString(), it.name ?: "") } ?: PublisherRef("", ""),
            startingIndex = 0,
            readPercent = 0,
            pageCount = getEditionInfo()!!.pageCount ?: 0,
            publishingYear = getEditionInfo()!!.publishingYear?:0,
            isRatable = true,
            isPublisherNameHidden = true
        )
    }



    /**
     * Each list is written as its size followed by each element's own parcel form, so the Creator
     * can size the list and rebuild it in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(authors.size)
        authors.forEach { it.writeToParcel(out, flags) }
        out.writeInt(editions.size)
        editions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(categories.size)
        categories.forEach { it.writeToParcel(out, flags) }
        out.writeLong(bookId)
        out.writeString(sourceRecordId)
        out.writeString(title)
        out.writeString(coverImageUrl)

        // Nullable values are written as 0 for null, or 1 followed by the value.
        if (memberListing == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(memberListing)
        }

        if (memberRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(memberRating)
        }
        // The value is copied to a local because a mutable member property cannot be smart-cast to
        // non-null.
        val rating = averageRating
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rating)
        }
        if (ratingCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(ratingCount)
        }
        if (memberFollowsBook == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the presence flag, the Boolean is stored as 1 for true and 0 for false. So a
            // non-null false is written as 1 then 0.
            out.writeInt(if (memberFollowsBook) 1 else 0)
        }
        if (progressPercentage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(progressPercentage)
        }
        if (progressPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(progressPosition)
        }
        if (pageCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pageCount)
        }

    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookResponse> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Kotlin evaluates the
         * arguments left to right, so each flag readInt() runs before the value read that it
         * guards. Any change to the field order must be made on both sides.
         */
        override fun createFromParcel(parcel: Parcel): BookResponse {
            val authorCount = parcel.readInt()
            val authors = ArrayList<AuthorResponse>(authorCount)
            repeat(authorCount) { authors.add(AuthorResponse.CREATOR.createFromParcel(parcel)) }
            val editionCount = parcel.readInt()
            val editions = ArrayList<EditionResponse>(editionCount)
            repeat(editionCount) { editions.add(EditionResponse.CREATOR.createFromParcel(parcel)) }
            val categoryCount = parcel.readInt()
            val categories = ArrayList<BookCategory>(categoryCount)
            repeat(categoryCount) { categories.add(BookCategory.CREATOR.createFromParcel(parcel)) }
            return BookResponse(
                authors,
                editions,
                categories,
                parcel.readLong(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )


        }

        /**
         * Entries start as null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<BookResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookResponse> = Creator()
    }


}
