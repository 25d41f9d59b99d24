package scheduling

import java.util.logging.Logger
import transport.EventContext
import transport.EventData

/**
 * Schedules events for sending: each goes to the backend its context names, and is stored under
 * [guard] until it is sent.
 */
class DefaultEventScheduler(
    @JvmField val backendRegistry: Map<String, Any?>,
    @JvmField val guard: Any?,
) {
    /** The stored events, oldest first, with the context each goes to. */
    @JvmField
    val pendingEvents: MutableList<Pair<EventContext, EventData>> = ArrayList()

    fun persist(context: EventContext, event: EventData) {
        synchronized(pendingEvents) { pendingEvents.add(context to event) }
    }

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("DefaultEventScheduler")
    }
}
