/*
 * Writes a listening session's duration and client time when called, through the shared session
 * UPDATE kept in AudioBookCacheDao, inside its own transaction.
 */
package app.audiobook.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateListeningSessionCallable implements Callable {
    public final AudioBookCacheDao dao;
    public final double duration;
    public final long time;
    public final long id;

    public UpdateListeningSessionCallable(AudioBookCacheDao dao, double duration, long time, long id) {
        this.dao = dao;
        this.duration = duration;
        this.time = time;
        this.id = id;
    }

    @Override
    public final Object call() {
        AudioBookCacheDao dao = this.dao;
        // Index order matches the query: duration, then time, then the id in the WHERE clause.
        SupportSQLiteStatement stmt = ((SharedSQLiteStatement) dao.updateSessionStatement).acquire();
        stmt.bindDouble(1, this.duration);
        stmt.bindLong(2, this.time);
        stmt.bindLong(3, this.id);

        // A failed update skips setTransactionSuccessful, so the transaction rolls back. The
        // release in the outer finally returns the statement on every path; a missing id simply
        // updates no row.
        try {
            ((RoomDatabase) dao.database).beginTransaction();

            try {
                stmt.executeUpdateDelete();
                ((RoomDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) dao.updateSessionStatement).release(stmt);
        }

        return Unit.INSTANCE;
    }
}
