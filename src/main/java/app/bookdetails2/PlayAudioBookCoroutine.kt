package app.bookdetails2

import app.audiobook.library.LibraryFactoryLambda
import com.bellador.app.model.api.response.book.BookInfoResponse

/**
 * Starts the audiobook of the loaded book: the sample when the member reads samples of it, the
 * whole book otherwise. Events of the load reach the screen through CollectEventsOnStartCoroutine.
 */
class PlayAudioBookCoroutine(
    private val info: BookInfoResponse,
    private val fragment: BookDetailsFragment
) {
    suspend fun run() {
        val isSample = fragment.bookViewModel.canReadSample()
        fragment.reviewsViewModel.value.startAudioBookLoad(
            info.toAudioBookDataModel(isSample),
            { LibraryFactoryLambda.APP_INIT_FACTORY.invoke() }
        )
    }
}
