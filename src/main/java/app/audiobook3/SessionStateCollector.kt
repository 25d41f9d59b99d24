/*
 * Collects AudioBookManager.playerEvents for the given holder, handing each event to a
 * PlayerEventCollector built with 2.
 */
package app.audiobook3

import events.PlayerEventCollector
import kotlinx.coroutines.CoroutineScope

class SessionStateCollector(val holder: AudioPlayerViewHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AudioBookManager.playerEvents.collect(PlayerEventCollector(holder, 2))
    }
}
