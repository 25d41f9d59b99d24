package registrations

import querying.NodeChange
import querying.QueryTarget

/** A listener registered on a query: the kinds of change it wants, and the event it is given for one. */
interface EventRegistrant {
    fun respondsTo(eventType: Int): Boolean
    fun createEvent(change: NodeChange, query: QueryTarget): Any
}
