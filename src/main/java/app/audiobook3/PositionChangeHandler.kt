/*
 * Handles player position changes. It skips one change after the manager is flagged prepared and
 * ignores changes that do not move the position. For chapter changes and seeks, it replaces any
 * pending addSliderJump job with a new one on the main dispatcher.
 */
package app.audiobook3

import app.audiobook2.addSliderJump
import app.audiobook2.AudioBookRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.media3.common.Player.PositionInfo as Position
import androidx.media3.exoplayer.ExoPlayer as Player

internal class PositionChangeHandler(
    private val player: Player
) : (Position, Position, Int) -> Unit {

    override fun invoke(
        p1: Position,
        p2: Position,
        p3: Int
    ) {
        if (AudioBookManager.isPrepared) {
            // Clearing the flag here means only one callback is skipped each time it is set.
            AudioBookManager.isPrepared = false
            return
        }

        val chapters = AudioBookManager.state.bookChapters

        val oldPosition = p1
        val newPosition = p2

        val oldMs = oldPosition.positionMs
        val newMs = newPosition.positionMs
        val oldChapterIndex = oldPosition.mediaItemIndex
        val newChapterIndex = newPosition.mediaItemIndex

        val isZeroLapsingOnArab = newMs == 0L && oldMs == 0L

        // Both positions at 0 in the same chapter is no movement. Both at 0 across chapters
        // continues as a chapter change.
        if (isZeroLapsingOnArab && oldChapterIndex == newChapterIndex) {
            return
        }

        val positionLapsing = newMs == 0L
        val msLapsing = newMs == oldMs
        // Equal non-zero positions are ignored, for example 15000 to 15000. A new position of 0
        // always passes this check.
        if (!positionLapsing && msLapsing) {
            return
        }

        // Only chapter changes (0) and seeks (1) are recorded: a seek's adjustment to a sync point
        // (2) follows the seek and is no jump of its own, so it leaves the seek's pending jump running.
        if (p3 > 1) return

        // Cancelling first means rapid seeks leave only the latest jump job running in
        // AudioBookRepository.scope.
        AudioBookRepository.scope?.cancel()
        AudioBookRepository.scope = CoroutineScope(Dispatchers.Main).launch {
            addSliderJump(
                kind = p3,
                fromIndex = oldChapterIndex,
                toIndex = newChapterIndex,
                fromPosition = oldPosition,
                chapters = chapters,
                toPosition = newPosition,
                player = player)
        }
        return
    }
}
