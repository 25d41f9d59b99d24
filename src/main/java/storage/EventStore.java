package storage;

import android.database.Cursor;

import java.util.Iterator;

import app.db.DatabaseAction;

/** A store of events whose changes run in transactions. */
public interface EventStore {
    Object runInTransaction(Object work);

    /** Runs the job (a delivery due at a time) in a transaction. */
    default void enqueue(Object job) {
        runInTransaction(job);
    }

    /** What the read gives for the cursor, which is closed afterwards. */
    static Object readExists(Cursor cursor, DatabaseAction read) {
        try {
            return read.apply(cursor);
        } finally {
            cursor.close();
        }
    }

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
