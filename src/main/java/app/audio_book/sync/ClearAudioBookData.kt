package app.audio_book.sync

import app.audiobook3.AudioBookManager

/**
 * Runs [AudioBookManager.observePlayerEvents], which does not return.
 */
suspend fun clearAudioBookData() {
    // Only cancelling the calling coroutine ends this call.
    AudioBookManager.observePlayerEvents()
}
