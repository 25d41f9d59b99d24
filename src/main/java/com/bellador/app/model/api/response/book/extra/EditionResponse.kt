package com.bellador.app.model.api.response.book.extra

import android.os.Parcel
import android.os.Parcelable
import com.bellador.app.model.api.response.book.BookProducerModel
import app.audio.cache.AudioBookFeatureGate
import com.google.gson.annotations.SerializedName

class EditionResponse : Parcelable {

    @SerializedName("EditionId") val editionId: Long = 0
    /**
     * A missing page count reads as 0, so absent and zero cannot be told apart.
     */
    @SerializedName("PageCount") val pageCount: Int? = null
        get() = field ?: 0
    @SerializedName("ISBN13") val iSBN13: String? = null
    @SerializedName("ISBN") val iSBN: String? = null
    @SerializedName("PublishingYear") val publishingYear: Int? = null
        get() = field ?: 0
    @SerializedName("IsElectronicZip") val isElectronicZip: Boolean = false
    @SerializedName("IsAudioBook") private val isAudioBook: Boolean = false
    /**
     * Both the server flag and the feature gate must be true.
     */
    suspend fun isAudioBookAvailable(): Boolean =
        isAudioBook && AudioBookFeatureGate.isAudioBookFeatureEnabled()
    /**
     * Unlike isAudioBookAvailable, this ignores the feature gate.
     */
    val isFreeAudioBook: Boolean get() = isAudioBook && isPublicDomain
    @SerializedName("IsPublicDomain") val isPublicDomain: Boolean = false
    @SerializedName("HasNoSample") var hasNoSample: Boolean = false
    @SerializedName("Price") val price: Double = 0.0
    @SerializedName("Format") val format: String? = null
    @SerializedName("Publisher") val publisher: PublisherResponse? = null
    @SerializedName("Producer") var producer: BookProducerModel? = null
    /**
     * Defaults to true, so an edition without this field counts as the default.
     */
    @SerializedName("IsDefault") val isDefault = true
    
    /**
     * All three conditions are required, and the price must be exactly 0.0.
     */
    fun isFreeBook(): Boolean {
        return isElectronicZip && price == 0.0 && isPublicDomain
    }

    override fun describeContents(): Int  = 0

    // Only a marker is written; the fields are not parceled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditionResponse> = Creator()

        /**
         * Returns the first default edition, or null when the list is null, empty or has no
         * default.
         */
        @JvmStatic
        fun getDefaultEditionId(defaultEdition: List<EditionResponse>?): EditionResponse? =
            defaultEdition?.firstOrNull { it.isDefault }
    }

    class Creator : Parcelable.Creator<EditionResponse> {
        override fun createFromParcel(parcel: Parcel): EditionResponse {
            // The marker is read so later reads stay aligned; the result holds only default
            // values.
            parcel.readInt()
            return EditionResponse()
        }

        override fun newArray(size: Int): Array<EditionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
