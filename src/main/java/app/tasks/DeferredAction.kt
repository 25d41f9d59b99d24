package app.tasks

import scheduling.DefaultEventScheduler
import transport.EventContext
import transport.EventData

/** The store section of scheduling an event: kind 10 persists [event] for [context]. */
class DeferredAction(
    @JvmField val scheduler: DefaultEventScheduler,
    @JvmField val context: EventContext,
    @JvmField val event: EventData,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        scheduler.persist(context, event)
        return null
    }
}
