package app.audiobook3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stops playback if the given book is the current one, then runs [ClearExoCacheJob] for it.
 */
object PlaybackStopTask {
    suspend fun run(bookId: Long) {
        // The player is released only when this book is current. The cache is cleared either way.
        if (AudioBookManager.state.bookId == bookId) {
            AudioBookManager.release(PaymentMethodChosenListener.STOPPED)
        }

        val ctx = AudioBookManager.getContext()

        withContext(Dispatchers.IO) {
            ClearExoCacheJob(bookId, ctx, null).invoke(this, null)
        }
    }
}
