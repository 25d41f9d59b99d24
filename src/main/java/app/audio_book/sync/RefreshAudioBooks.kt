package app.audio_book.sync

import app.audiobook3.AudioBookManager

/** Runs [AudioBookManager.observeChapterFlow], which does not return. */
suspend fun refreshAudioBooks() {
    // Only cancelling the calling coroutine ends this call.
    AudioBookManager.observeChapterFlow()
}
