/*
 * Starts playback of the current chapter, first filling AudioBookManager.cache with a player for
 * bookId when it is empty, then launching playChapterAtIndex on the manager's scope.
 */
package app.audiobook3

import kotlinx.coroutines.launch
import logging.AppLogger

class ChapterPlaybackStarter(val bookId: Long) {
    suspend fun start() {
        if (AudioBookManager.cache == null) {
            val book = PlayerProvider.getOrCreatePlayer(bookId, AudioBookManager.getContext())
            AudioBookManager.cache = book
        }
        AppLogger.logger.info("AudioBookManager, Start playing chapter")
        // If scope is null, nothing is launched and start returns without playing.
        AudioBookManager.scope?.launch {
            AudioBookManager.cache?.playChapterAtIndex(
                AudioBookManager.getCurrentlyPlayingChapterIndex(),
                true,
                AudioBookManager.id
            )
        }
    }
}
