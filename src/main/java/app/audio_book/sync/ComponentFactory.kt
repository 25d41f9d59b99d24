/*
 * Builds a new component on each call, chosen by the index fixed at construction. Index 0 gives a
 * chapter list adapter built with false, 1 gives book metadata, 2 gives a recording prompt, and
 * any other value gives a drive mode manager.
 */
package app.audio_book.sync

import app.library.ui.ChapterListAdapter
import audiobook.AudioBookMetadata
import app.audiobook2.DriveModeManager
import app.audiobook2.RecordingPrompt

class ComponentFactory(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> ChapterListAdapter(false)
        1 -> AudioBookMetadata()
        2 -> RecordingPrompt()
        else -> DriveModeManager()
    }

    /**
     * Together the four shared instances cover every branch. Index 3 reaches the else case.
     */
    companion object {
        @JvmField val zero = ComponentFactory(0)
        @JvmField val one = ComponentFactory(1)
        @JvmField val two = ComponentFactory(2)
        @JvmField val three = ComponentFactory(3)
    }
}
