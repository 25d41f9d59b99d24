package app.tasks

import app.dateutils.formatDate
import com.bellador.app.model.api.response.book.BookInfoResponse
import com.bellador.app.model.api.response.book.quote.TopQuote
import com.bellador.app.ui.fragments.book_details.domain.model.UserReviewsModel
import com.bumptech.glide.f_2

/** The book's reviews as review rows (the same rows the book's reviews screen shows); none without reviews. */
fun BookInfoResponse?.toReviewItems(): List<UserReviewsModel> =
    this?.reviews?.map { response ->
        UserReviewsModel(
            reviewId = response.id,
            reviewerId = response.reviewer?.id ?: 0,
            userAvatar = f_2.Z0(response.reviewer?.profileImageUrl),
            userName = f_2.Z0(response.reviewer?.name),
            userRating = response.reviewerRating?.toFloat() ?: 0f,
            userReview = response.reviewText,
            reviewDate = response.reviewDate.formatDate(),
            likesCount = response.likeCount,
            commentsCount = response.comments.size,
            comments = response.comments,
            isMemberLikesReview = response.isMemberLikesReview,
            isBlurredReview = response.isBlurred,
            blurredReview = response.blurringMessage
        )
    } ?: emptyList()

/** Quotes as review rows: the quote text in the review's place, its poster as the reviewer, and no rating or comments. */
fun List<TopQuote>?.toQuoteItems(): List<UserReviewsModel> =
    this?.map { quote ->
        UserReviewsModel(
            reviewId = quote.id ?: 0,
            reviewerId = quote.createdBy?.id ?: 0,
            userAvatar = f_2.Z0(quote.createdBy?.profileImageUrl),
            userName = f_2.Z0(quote.createdBy?.name),
            userRating = 0f,
            userReview = quote.quoteText,
            reviewDate = quote.createdDate.formatDate(),
            likesCount = quote.likeCount?.toInt(),
            commentsCount = 0,
            comments = arrayListOf(),
            isMemberLikesReview = quote.memberLikesQuote ?: false
        )
    } ?: emptyList()
