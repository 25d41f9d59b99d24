/*
 * Models one review with its reviewer, like state, blur state and comments, filled by Gson and
 * passed across Android components as a Parcelable. writeToParcel lays out the fields in
 * constructor order, and Creator.createFromParcel must read them in the same order. The nested
 * reviewer and comments go through writeParcelable, so each carries its own class name and is
 * rebuilt with this class's class loader. Non-null ints and booleans are written directly, while
 * the nullable rating uses a 0/1 flag.
 */
package com.bellador.app.model.api.response.book.review

import android.os.Parcel
import android.os.Parcelable

import com.bellador.app.model.api.response.abjjadyah.comment.CommenterResponse
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel

import com.google.gson.annotations.SerializedName

open class SingleReviewResponse(
    @field:SerializedName("Id") val id: Long = 0,
    @field:SerializedName("ReviewText") val reviewText: String? = null,
    @field:SerializedName("ReviewDate") val reviewDate: String? = null,
    @field:SerializedName("Reviewer") val reviewer: CommenterResponse? = null,
    @field:SerializedName("ReviewerRating") val reviewerRating: Double? =0.0,
    @field:SerializedName("LikeCount") var likeCount: Int = 0,
    @field:SerializedName("MemberLikesReview") var isMemberLikesReview: Boolean = false,
    @field:SerializedName("Comments") val comments: ArrayList<CommentsResponseParcel> = arrayListOf(),
    @field:SerializedName("IsBlurred") val isBlurred: Boolean = false,
    @field:SerializedName("BlurringMessage") val blurringMessage: String? = null

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(reviewText)
        parcel.writeString(reviewDate)
        parcel.writeParcelable(reviewer, flags)
        // The flag comes first: a rating of 3.0 writes 1 then 3.0, and a null rating writes only
        // 0.
        reviewerRating.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                reviewerRating?.let { it1 -> parcel.writeDouble(it1) }
            }
        }
        parcel.writeInt(likeCount)
        parcel.writeInt(if (isMemberLikesReview) 1 else 0)
        // The count comes first so the reader knows how many entries follow; with two comments the
        // parcel holds 2 and then both entries, and an empty list writes just 0.
        parcel.writeInt(comments.size)
        comments.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (isBlurred) 1 else 0)
        parcel.writeString(blurringMessage)
    }

    class Creator : Parcelable.Creator<SingleReviewResponse> {
        override fun createFromParcel(parcel: Parcel): SingleReviewResponse {
            // This loader lets readParcelable load the CommenterResponse and
            // CommentsResponseParcel classes named in the parcel.
            val classLoader = SingleReviewResponse::class.java.classLoader
            val id = parcel.readLong()
            val reviewText = parcel.readString()
            val reviewDate = parcel.readString()
            val reviewer: CommenterResponse? = parcel.readParcelable(classLoader)
            val reviewerRating = if (parcel.readInt() == 0) null else parcel.readDouble()
            val likeCount = parcel.readInt()
            val isMemberLikesReview = parcel.readInt() != 0
            val commentCount = parcel.readInt()
            // The list capacity and the loop count both come from the written size; readParcelable
            // returns a nullable value, hence the nullable element type before the cast below.
            val comments = ArrayList<CommentsResponseParcel?>(commentCount).apply {
                repeat(commentCount) {
                    add(parcel.readParcelable(classLoader))
                }
            }
            val isBlurred = parcel.readInt() != 0
            val blurringMessage = parcel.readString()
            // Entries are taken as read, without a null check
            @Suppress("UNCHECKED_CAST")
            return SingleReviewResponse(
                id,
                reviewText,
                reviewDate,
                reviewer,
                reviewerRating,
                likeCount,
                isMemberLikesReview,
                comments as ArrayList<CommentsResponseParcel>,
                isBlurred,
                blurringMessage
            )
        }

        override fun newArray(size: Int): Array<SingleReviewResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleReviewResponse> = Creator()
    }


}
