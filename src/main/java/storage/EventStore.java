package storage;

import java.util.Iterator;

/** A store of events whose changes run in transactions. */
public interface EventStore {
    Object runInTransaction(Object work);

    /** The ids of the given events as an SQL list: (1, 2, 3). */
    static String toIdList(Iterable events) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            Object event = iterator.next();
            builder.append(event instanceof transport.TransportEvent ? ((transport.TransportEvent) event).id : event);
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        builder.append(')');
        return builder.toString();
    }
}
