package app.audio_book.sync

import audiobook.AudioBookProgress
import app.audiobook3.AudioBookManager

/**
 * Loads the saved progress for the player's current book and passes it to [onResult].
 */
suspend fun AudioPlayerViewModel.loadPlaybackSpeed(
    onResult: (AudioBookProgress) -> Unit,
) {
    // bookId is passed without a null check; onResult runs once, after loadProgress returns.
    getPlayerState().bookId.let {
        val progress = AudioBookManager.loadProgress(it)
        onResult(progress)
    }
}
