/*
 * Saves the given playback speed for the view model's current book, and does nothing when that
 * book has no id.
 */
package app.audio_book.sync

import app.audiobook3.PlaybackSpeedSync

class BookPrefetcher(
    private val boundVm: AudioPlayerViewModel,
    private val speed: Int,
) {
    suspend fun run() {
        val id = boundVm.currentBook().bookId ?: return
        PlaybackSpeedSync.saveSpeed(id.toLong(), speed, true)
    }
}
