/*
 * Closes out one cached audio record when called. It binds the end position, time spent and client
 * end time into the shared UPDATE held by AudioBookCacheDao and runs it inside a transaction for
 * the row with the given id.
 */
package app.audiobook.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAudioRecordCallable implements Callable {
    public final AudioBookCacheDao dao;
    public final double endPosition;
    public final double timeSpent;
    public final long clientEndTime;
    public final long recordId;

    public UpdateAudioRecordCallable(
            AudioBookCacheDao dao, double endPosition, double timeSpent, long clientEndTime, long recordId
    ) {
        this.dao = dao;
        this.endPosition = endPosition;
        this.timeSpent = timeSpent;
        this.clientEndTime = clientEndTime;
        this.recordId = recordId;
    }

    @Override
    public final Object call() {
        AudioBookCacheDao dao = this.dao;
        // Parameters follow the UPDATE's order: end position, time spent, end time, then the id in
        // the WHERE clause.
        SupportSQLiteStatement stmt = ((SharedSQLiteStatement) dao.updateRecordStatement).acquire();
        stmt.bindDouble(1, this.endPosition);
        stmt.bindDouble(2, this.timeSpent);
        stmt.bindLong(3, this.clientEndTime);
        stmt.bindLong(4, this.recordId);

        // setTransactionSuccessful runs only after the update returns, so a failure rolls back in
        // endTransaction. The statement is released in every case so the shared instance stays
        // reusable. An id with no row updates nothing and still returns Unit.INSTANCE.
        try {
            ((RoomDatabase) dao.database).beginTransaction();

            try {
                stmt.executeUpdateDelete();
                ((RoomDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) dao.updateRecordStatement).release(stmt);
        }

        return Unit.INSTANCE;
    }
}
