/*
 * Runs one of two player-driven actions, chosen by kind. Kind 0 saves the last position. When
 * e_2.X accepts the player, it also ends the audio session and shows the subscribe prompt with the
 * sample flag, the book id and the book name under the end-of-sample source. Any other kind emits
 * OnPlayerReset when e_2.a0 accepts the playback state.
 */
package app.audiobook3

import androidx.media3.common.Player
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.playlist.SubscribePrompt
import audiobook.OnPlayerReset

internal class PlayerEventAction(
    private val player: Player,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                AudioBookManager.saveLastPosition()
                if (com.bumptech.glide.e_2.X(player)) {
                    AudioSessionManager.endSession()
                    val state = AudioBookManager.state
                    SubscribePrompt.show(
                        state.isSample,
                        ActionSource(
                            ActionSourceScreen.audio_player_end_of_sample,
                            state.bookId.toString(),
                            AudioBookManager.state.bookName
                        )
                    )
                }
            }
            else -> {
                // An idle player has been reset.
                if (com.bumptech.glide.e_2.a0(player.playbackState)) {
                    // tryEmit is used because invoke does not suspend; its result is ignored.
                    AudioBookManager.events.tryEmit(OnPlayerReset.INSTANCE)
                }
            }
        }
    }
}
