/*
 * Sends one "book_details_screen_opened" event built from the book's info, its edition and the
 * view model's reader source. The view model's isLoading flag guards the call: the first call sets
 * it, and this class only ever sets it.
 */
package app.bookdetails

import app.analytics.AnalyticsTracker
import app.parcel.AuthorAnalyticsModel
import app.parcel.CategoryAnalyticalModel
import com.bellador.app.model.api.response.book.BookInfoResponse

class BookDetailsScreenTracker(
    private val viewModel: BookDetailsViewModel,
    private val bookInfo: BookInfoResponse,
) {

    suspend fun track() {
        // Once isLoading is true, any further call returns without sending anything.
        if (viewModel.isLoading) {
            return
        } else {
            viewModel.isLoading = true
        }

        val edition = bookInfo.editionInfo

        // The value may be null. Only an explicit true leads to a narrator search, so null or
        // false leaves narrator null and both narrator fields are built from null.
        val isAudiBook = edition.isAudioBookAvailable()

        // role id 12 marks the narrator of an audio book
        val narrator = if (isAudiBook == true) bookInfo.authors.firstOrNull {
            it.roleId == 12
        } else null

        // readerSource must be set before track runs, or the !! throws. The duration is converted
        // from minutes to seconds as a Double: 45 becomes 2700.0, and a null duration becomes 0.0.
        AnalyticsTracker.trackBookPublished(
            "book_details_screen_opened",
            bookInfo.title,
            bookInfo.bookId.toString(),
            ArrayList(bookInfo.authors.map {
                AuthorAnalyticsModel(
                    it.id.toString(), it.name, it.isMainAuthor
                )
            }),
            ArrayList(bookInfo.categories.map {
                CategoryAnalyticalModel(
                    it.id.toString(), it.parentTitle, it.title
                )
            }),
            bookInfo.gePublisherName(),
            bookInfo.gePublisherId().toString(),
            edition.isFreeBook(),
            edition.publishingYear,
            edition.pageCount,
            viewModel.readerSource!!,
            hashMapOf(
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
