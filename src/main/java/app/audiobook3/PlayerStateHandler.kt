/*
 * Handles two player callbacks that share a two-argument shape, chosen by kind, and exposes one
 * shared instance per kind. Kind 1 stores the sample flag on the manager state and starts the book
 * with the given chapters. Kind 0 takes the arguments as current position, then total duration. It
 * refreshes the remaining-time label and the state, and saves the position only while playing.
 */
package app.audiobook3

import app.model.chapter.ChapterDetail

internal class PlayerStateHandler(
    private val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        when (kind) {
            1 -> {
                // For kind 1, p1 is the sample flag and p2 is the list of chapters.
                val isSampleBook = p1 as Boolean
                val chapters = p2 as List<ChapterDetail>

                val resource = AudioBookManager.state
                resource.isSample = isSampleBook
                AudioBookManager.startBook(
                    resource,
                    chapters,
                    true
                )
            }
            0 -> {
                // Casting through Number accepts both Int and Long boxes.
                val currentPosition = (p1 as Number).toLong()
                val totalDuration = (p2 as Number).toLong()

                AudioBookManager.updateRemainingLabel(
                    current = currentPosition,
                    total = totalDuration
                )

                AudioBookManager.updateState(
                    isNewChapter = false
                )

                // A paused player updates the label and state without writing a position or
                // session record.
                if (AudioBookManager.player?.isPlaying == true) {
                    AudioBookManager.saveLastPosition()
                    AudioSessionManager.INSTANCE.updateCurrentRecord(currentPosition)
                }
            }
            else -> Unit
        }
    }

    /**
     * The handlers hold no state beyond kind, so these instances are shared. noopHandler's kind 2
     * falls to the empty else branch.
     */
    companion object {
        @JvmField
        val seekHandler: PlayerStateHandler = PlayerStateHandler(0)

        @JvmField
        val chaptersHandler: PlayerStateHandler = PlayerStateHandler(1)
        @JvmField
        val noopHandler: PlayerStateHandler = PlayerStateHandler(2)
    }
}
