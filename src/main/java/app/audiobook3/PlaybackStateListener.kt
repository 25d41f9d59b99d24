/*
 * Reacts to the player's playing flag. Index 0 opens a listening session when playback starts and
 * ends it when playback stops, with a delay when a scope exists. It also adjusts PlaybackState
 * timing, emits a PlayingChanged event, and starts or stops progress updates. Any other index only
 * posts a playback state to AudioBookManager.
 */
package app.audiobook3

import androidx.media3.common.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import audiobook.ChapterRecordMetadata as ListeningSession
import androidx.media3.exoplayer.ExoPlayer
import audiobook.OnPlayingChanged as PlayingChanged

class PlaybackStateListener(player: ExoPlayer, val index: Int) : (Boolean) -> Unit {
    val player: ExoPlayer = player

    override fun invoke(isPlaying: Boolean) {
        when (index) {
            0 -> {
                val exoPlayer = player
                // A stop reported while the player is buffering is ignored, so a buffering stall
                // does not end the session.
                if (exoPlayer.playbackState != Player.STATE_BUFFERING || isPlaying) {
                    if (isPlaying) {
                        // Playback started: open a new listening session
                        val chapter = AudioBookManager.state.bookChapters.getOrNull(AudioBookManager.player?.currentMediaItemIndex ?: -1)
                        if (AudioBookManager.state.bookId != null && chapter != null) {
                            val bookId = AudioBookManager.state.bookId!!
                            val state = AudioBookManager.state
                            val sessionId = state.bookId
                            val isCardCreationRequested = state.isSample == true
                            // Chapter lengths are summed over the whole book; for example, 600 and
                            // 900 seconds give 1500.0.
                            var totalDuration = 0.0
                            for (item in AudioBookManager.state.bookChapters) {
                                totalDuration += item.lengthInSeconds
                            }
                            val difficulty = AudioBookManager.state.lastAudioPlaybackSpeed.toDouble()
                            val startPosition = exoPlayer.currentPosition
                            val chapterCount = AudioBookManager.state.bookChapters.size
                            // While sessions are paused nothing is started. Otherwise the previous
                            // session is ended before the new one is filled in, and its first
                            // record is written at the current position.
                            if (!AudioSessionManager.sessionsPaused) {
                                Logger.instance.debug("AudioSessionManager, startNewSession")
                                AudioSessionManager.endSession()
                                AudioSessionManager.bookId = sessionId
                                AudioSessionManager.playbackState = ListeningSession(
                                    chapter.id, chapter.index, bookId, isCardCreationRequested,
                                    totalDuration, chapter.lengthInSeconds, difficulty, chapterCount
                                )
                                AudioSessionManager.startSession()
                                AudioSessionManager.startNewRecord("startNewSession", startPosition, null, null)
                            }
                        }
                    } else {
                        val scope = AudioBookManager.scope
                        // SessionStopDelayTask ends the session 100 ms later on the main
                        // dispatcher; with no scope the session ends at once.
                        if (scope != null) scope.launch(Dispatchers.Main, block = SessionStopDelayTask())
                        else AudioSessionManager.endSession()
                    }
                    // On a stop, the time since durationMillis is taken off positionMillis,
                    // clamped at zero: 5000 with 2000 ms elapsed gives 3000, and with 8000 ms
                    // elapsed gives 0. A zero durationMillis skips this step, but the job is still
                    // cancelled and ready is set.
                    if (PlaybackState.positionMillis > 0L) when (isPlaying) {
                        true -> PlaybackState.start()
                        else -> { (System.currentTimeMillis() - PlaybackState.durationMillis).takeIf { PlaybackState.durationMillis != 0L }?.let { diff ->
                                PlaybackState.positionMillis = maxOf(PlaybackState.positionMillis - diff, 0L) };PlaybackState.playbackJob?.cancel();PlaybackState.ready = true }
                    }
                    AudioBookManager.events.tryEmit(PlayingChanged(isPlaying))
                    when (isPlaying) {
                        true -> AudioBookManager.scheduleProgressUpdate()
                        else -> AudioBookManager.progressHandler?.handler?.removeCallbacksAndMessages(null)
                    }
                }
            }
            else -> when (isPlaying) {
                true -> {
                    val exoPlayer = player
                    // The posted value is true when the manager's player is null or not playing.
                    if (exoPlayer.bufferedPosition < exoPlayer.duration && !com.bumptech.glide.e_2.a0(exoPlayer.playbackState)) {
                        AudioBookManager.postPlaybackState(AudioBookManager.player?.isPlaying != true)
                    }
                }
                else -> AudioBookManager.postPlaybackState(false)
            }
        }
    }
}
