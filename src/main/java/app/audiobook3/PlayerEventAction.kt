package app.audiobook3

import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.playlist.SubscribePrompt
import audiobook.OnPlayerReset
import media.RectFPool
import playback.Player

/**
 * Handles a player callback chosen by kind: 0 runs the end-of-sample path and any other value runs
 * the reset check on the same player.
 */
internal class PlayerEventAction(
    private val player: Player,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The position is saved before the check, so it is stored even when no prompt is
                // shown.
                AudioBookManager.saveLastPosition()
                if (com.bumptech.glide.e_2.X(player)) {
                    AudioSessionManager.endSession()
                    val state = AudioBookManager.state
                    SubscribePrompt.show(
                        isSample = state.isSample,
                        actionSource = ActionSource(
                            screen = ActionSourceScreen.audio_player_end_of_sample,
                            entityId = state.bookId.toString(),
                            entityName = AudioBookManager.state.bookName
                        )
                    )
                }
            }
            else -> {
                // The player is cast to RectFPool here, so a Player of another type throws
                // ClassCastException.
                if (com.bumptech.glide.e_2.a0((player as RectFPool).isPlayingNow())) {
                    AudioBookManager.events.tryEmit(OnPlayerReset)
                }
            }
        }
    }
}
