package backends

import transport.EventData

/** A backend that adds what it needs (metadata, say) to each event before it is stored. */
fun interface BackendDecorator {
    fun decorate(event: EventData): EventData
}
