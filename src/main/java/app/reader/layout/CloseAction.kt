package app.reader.layout

import app.reader.listener.PageListener
import reader.HighlightsAction

class CloseAction(
    private val kind: Int,
    private val target: PageListener
) : Function0<Unit> {
    override fun invoke() {
        // Every kind, including 0, closes the target. The cast throws unless the target is a
        // HighlightsAction.
        when (kind) {
            0 -> (target as HighlightsAction).close()
            else -> (target as HighlightsAction).close()
        }
    }
}
