package app.reader.layout

import listeners.PageListener
import reader.HighlightsAction

class CloseAction(
    private val kind: Int,
    private val target: PageListener
) : Function0<Unit> {
    override fun invoke() {
        // Every kind, including 0, updates the target. The cast throws unless the target is a
        // HighlightsAction.
        when (kind) {
            0 -> (target as HighlightsAction).onUpdate()
            else -> (target as HighlightsAction).onUpdate()
        }
    }
}
