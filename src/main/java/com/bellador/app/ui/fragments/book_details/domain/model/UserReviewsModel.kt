/*
 * Carries one book review as a value: reviewer, rating, text and date are fixed, while like and
 * comment counts, the comment list and the member-like flag are var and can change in place.
 */
package com.bellador.app.ui.fragments.book_details.domain.model

import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel

data class UserReviewsModel(
    val reviewId : Long,
    val reviewerId : Long,
    val userAvatar : String,
    val userName : String,
    val userRating : Float,
    val userReview : String?,
    val reviewDate : String,
    var likesCount : Int?,
    var commentsCount : Int?,
    var comments : ArrayList<CommentsResponseParcel>,
    var isMemberLikesReview : Boolean = false,

    val isBlurredReview : Boolean = false,
    val blurredReview : String? = null
)
