package app.audiobook3

import androidx.media3.common.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import state.ListeningSession
import state.PlayingChanged

/**
 * Index 0 handles play and pause changes; any other index only updates the buffering flag.
 */
class PlaybackStateListener(player: s3.i0_2, val index: Int) : (Boolean) -> Unit {
    val player: s3.p_2 = player

    override fun invoke(isPlaying: Boolean) {
        when (index) {
            0 -> {
                val exoPlayer = player as s3.i0_2
                // A pause reported while buffering is ignored, so a stall does not end the
                // session.
                if (exoPlayer.playbackState != Player.STATE_BUFFERING || isPlaying) {
                    if (isPlaying) {
                        // Playback started: open a new listening session
                        val chapter = AudioBookManager.state.chapters.getOrNull(AudioBookManager.player?.t() ?: -1)
                        if (AudioBookManager.state.bookId != null && chapter != null) {
                            val bookId = AudioBookManager.state.bookId!!
                            val state = AudioBookManager.state
                            val sessionId = state.sessionId
                            val isCardCreationRequested = state.cardCreationRequested == true
                            // Sums every chapter's duration, e.g. 120.5 + 300.0 = 420.5.
                            var totalDuration = 0.0
                            for (item in AudioBookManager.state.chapters) {
                                totalDuration += item.duration
                            }
                            val difficulty = AudioBookManager.state.difficulty
                            val startPosition = exoPlayer.A0()
                            val chapterCount = AudioBookManager.state.chapters.size
                            // While sessions are paused nothing new opens, but the timer and
                            // progress steps below still run.
                            if (!AudioSessionManager.sessionsPaused) {
                                Logger.debug("AudioSessionManager, startNewSession")
                                // Any previous session is ended before it is replaced.
                                AudioSessionManager.endSession()
                                AudioSessionManager.sessionId = sessionId
                                AudioSessionManager.currentSession = ListeningSession(
                                    chapter.id, chapter.order, bookId, isCardCreationRequested,
                                    totalDuration, chapter.duration, difficulty, chapterCount
                                )
                                AudioSessionManager.startHeartbeat()
                                AudioSessionManager.sendEvent("startNewSession", startPosition, null, null)
                            }
                        }
                    } else {
                        val scope = AudioBookManager.scope
                        // With a scope the session ends on Main after the delay task; without one
                        // it ends at once.
                        if (scope != null) scope.launch(Dispatchers.Main, block = SessionStopDelayTask())
                        else AudioSessionManager.endSession()
                    }
                    // Time played since startedAt is deducted and clamped at 0, e.g. 60000 - 15000
                    // = 45000. A startedAt of 0 deducts nothing.
                    if (PlaybackState.remainingMillis > 0L) when (isPlaying) {
                        true -> PlaybackState.resume()
                        else -> { (System.currentTimeMillis() - PlaybackState.startedAt).takeIf { PlaybackState.startedAt != 0L }?.let { diff ->
                                PlaybackState.remainingMillis = maxOf(PlaybackState.remainingMillis - diff, 0L) };PlaybackState.timerJob?.cancel();PlaybackState.isPaused = true }
                    }
                    AudioBookManager.playerEventsFlow.tryEmit(PlayingChanged(isPlaying))
                    when (isPlaying) {
                        true -> AudioBookManager.startProgressUpdates()
                        else -> AudioBookManager.stopProgressUpdates()
                    }
                }
            }
            else -> when (isPlaying) {
                true -> {
                    val exoPlayer = player as s3.i0_2
                    // Buffering is set only when both checks pass; otherwise the flag is left as
                    // it is.
                    if (exoPlayer.W() < exoPlayer.duration && !com.bumptech.glide.e_2.a0((player as j3.g_2).C0())) {
                        // A null player counts as not true, so buffering is set to true.
                        AudioBookManager.setBuffering(AudioBookManager.player?.c0() != true)
                    }
                }
                else -> AudioBookManager.setBuffering(false)
            }
        }
    }
}
