package app.bookdetails

import app.analytics.AnalyticsUtils
import app.parcel.AuthorAnalyticsModel
import app.parcel.CategoryAnalyticalModel
import com.bellador.app.model.api.response.book.BookInfoResponse

class BookDetailsScreenTracker(
    private val viewModel: BookDetailsViewModel,
    private val bookInfo: BookInfoResponse,
) {

    suspend fun track() {
        // isLoading stops a second event from being sent; this class sets it but never resets it.
        if (viewModel.isLoading) {
            return
        } else {
            viewModel.isLoading = true
        }

        val edition = bookInfo.editionInfo

        val isAudiBook = edition.isAudioBookAvailable()

        // role id 12 marks the narrator of an audio book
        val narrator = if (isAudiBook == true) bookInfo.authors.firstOrNull {
            it.roleId == 12
        } else null

        AnalyticsUtils.tracker.trackBookPublished(
            "book_details_screen_opened",
            bookInfo.title,
            bookId = bookInfo.bookId.toString(),
            bookAuthors = bookInfo.authors.map {
                AuthorAnalyticsModel(
                    it.id.toString(), it.name, it.isMainAuthor
                )
            },
            bookCategories = bookInfo.categories.map {
                CategoryAnalyticalModel(
                    it.id.toString(), it.parentTitle, it.title
                )
            },
            bookPublisherName = bookInfo.gePublisherName(),
            publisherId = bookInfo.gePublisherId().toString(),
            isFreeBook = edition.isFreeBook,
            publishingYear = edition.publishingYear,
            pageCount = edition.pageCount,
            readerSource = viewModel.readerSource!!,
            isElectronicZip = edition.isElectronicZip,
            extraInfo = hashMapOf(
                "is_audio_book" to isAudiBook,
                "narrator_name" to com.bumptech.glide.f_2.Z0(narrator?.name),
                "narrator_id" to com.bumptech.glide.f_2.Z0(narrator?.id),
                "book_duration_in_seconds" to (bookInfo.totalAudioBookDurationInMinutes
                    ?: 0) * 60.0,
                "is_e_book" to edition.isElectronicZip,
            )
        )
    }
}
