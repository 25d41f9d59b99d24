/*
 * Represents one edition of a book as read by Gson, with computed checks for free-book and
 * audiobook access built from its price and flags. Most fields have private setters, so only the
 * class itself can change them, including its nested Creator, which rebuilds an instance field by
 * field from a parcel. The companion exposes that Creator and picks the default edition out of a
 * list.
 */
package com.bellador.app.model.api.response.book.extra

import android.os.Parcel
import android.os.Parcelable
import com.bellador.app.model.api.response.book.BookProducerModel
import app.audio.cache.AudioBookFeatureGate
import com.google.gson.annotations.SerializedName
import parcels.CallerInfo

class EditionResponse : Parcelable {

    @SerializedName("EditionId") var editionId: Long = 0
        private set
    @SerializedName("PageCount") var pageCount: Int? = null
        get() = field ?: 0
        private set
    @SerializedName("ISBN13") var iSBN13: String? = null
        private set
    @SerializedName("ISBN") var iSBN: String? = null
        private set
    @SerializedName("PublishingYear") var publishingYear: Int? = null
        get() = field ?: 0
        private set
    @SerializedName("IsElectronicZip") val isElectronicZip: Boolean = false
    @SerializedName("IsAudioBook") private val isAudioBook: Boolean = false
    /**
     * Suspends because it asks the feature gate on each call; an audiobook edition still reports
     * false while the gate is off.
     */
    suspend fun isAudioBookAvailable(): Boolean =
        isAudioBook && AudioBookFeatureGate.isAudioBookFeatureEnabled()
    /**
     * Unlike isAudioBookAvailable, this check does not consult the feature gate.
     */
    val isFreeAudioBook: Boolean get() = isAudioBook && isPublicDomain
    @SerializedName("IsPublicDomain") val isPublicDomain: Boolean = false
    @SerializedName("HasNoSample") var hasNoSample: Boolean = false
    @SerializedName("Price") val price: Double = 0.0
    @SerializedName("Format") var format: String? = null
        private set
    @SerializedName("Publisher") var publisher: PublisherResponse? = null
        private set
    @SerializedName("Producer") var producer: BookProducerModel? = null
    @SerializedName("IsDefault") var isDefault = true
        private set
    
    /**
     * All three conditions must hold: a public-domain zip edition priced 0.0 is free, while the
     * same edition at 1.99 is not.
     */
    fun isFreeBook(): Boolean {
        return isElectronicZip && price == 0.0 && isPublicDomain
    }

    override fun describeContents(): Int  = 0

    // The price and the zip, audiobook, public-domain and sample flags are not parceled: they feed
    // the free-book, sample and audiobook checks that the download and subscription gates read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Write order must match the read order in Creator. The producer, when present, is a
            // flagged id followed by its name.
            writeLong(editionId)
            writeInt(pageCount ?: 0)
            writeString(iSBN13)
            writeString(iSBN)
            writeInt(publishingYear ?: 0)
            writeString(format)
            // PublisherResponse is written with Java serialization, and createFromParcel casts it
            // back, including a null value.
            writeSerializable(publisher)
            val producer = this@EditionResponse.producer
            if (producer == null) writeInt(0) else {
                writeInt(1)
                val producerId = producer.producerId
                if (producerId == null) writeInt(0) else CallerInfo.writeIntAndLong(this, 1, producerId)
                writeString(producer.producerName)
            }
            // isDefault travels as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isDefault) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditionResponse> = Creator()

        @JvmStatic
        fun getDefaultEditionId(defaultEdition: List<EditionResponse>?): EditionResponse? =
            defaultEdition?.firstOrNull { it.isDefault }
    }

    class Creator : Parcelable.Creator<EditionResponse> {
        override fun createFromParcel(parcel: Parcel): EditionResponse {
            // Reads mirror writeToParcel field for field; the fields it leaves out keep their
            // default values.
            return EditionResponse().apply {
                editionId = parcel.readLong()
                // After a round trip, pageCount and publishingYear are never null, because 0 was
                // written in place of a missing value.
                pageCount = parcel.readInt()
                iSBN13 = parcel.readString()
                iSBN = parcel.readString()
                publishingYear = parcel.readInt()
                format = parcel.readString()
                publisher = parcel.readSerializable() as PublisherResponse?
                producer = if (parcel.readInt() == 0) null
                    else BookProducerModel(if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString())
                isDefault = parcel.readInt() != 0
            }
        }

        override fun newArray(size: Int): Array<EditionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
