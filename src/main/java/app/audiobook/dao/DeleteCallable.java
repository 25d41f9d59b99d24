/*
 * Deletes cached audiobook rows for one listening session when called. The type code picks the
 * statement held by AudioBookCacheDao: 0 deletes the listening_session row with that id, 1 its
 * audio_record rows, and any other value its slider_jump rows. call delegates to runDelete. Each
 * path wraps its single statement in its own transaction and then hands the statement back to its
 * SharedSQLiteStatement.
 */
package app.audiobook.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteCallable implements Callable {
    public final int type;
    public final AudioBookCacheDao dao;
    /**
     * For type 0 this matches the listening_session id column; for the other types it matches the
     * sessionId column.
     */
    public final long sessionId;

    public DeleteCallable(AudioBookCacheDao dao, long sessionId, int type) {
        this.type = type;
        this.dao = dao;
        this.sessionId = sessionId;
    }

    /**
     * Acquire, bind, then run inside a transaction. setTransactionSuccessful is reached only if
     * executeUpdateDelete returns, so a failure makes endTransaction roll back. The outer finally
     * releases the statement on every path so the shared instance can be acquired again.
     */
    public final Unit runDelete() {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        long sessionId = this.sessionId;
        AudioBookCacheDao dao = this.dao;
        switch (type) {
            case 0: {
                SupportSQLiteStatement stmt = ((SharedSQLiteStatement) dao.deleteSessionStatement).acquire();
                stmt.bindLong(1, sessionId);
                try {
                    ((RoomDatabase) dao.database).beginTransaction();
                    try {
                        // The affected-row count is ignored, so a session with no matching rows is
                        // not an error.
                        stmt.executeUpdateDelete();
                        ((RoomDatabase) dao.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) dao.deleteSessionStatement).release(stmt);
                }
                return unit;
            }
            case 1: {
                SupportSQLiteStatement stmt = ((SharedSQLiteStatement) dao.deleteRecordsStatement).acquire();
                stmt.bindLong(1, sessionId);
                try {
                    ((RoomDatabase) dao.database).beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        ((RoomDatabase) dao.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) dao.deleteRecordsStatement).release(stmt);
                }
                return unit;
            }
            default: {
                SupportSQLiteStatement stmt = ((SharedSQLiteStatement) dao.deleteSliderJumpsStatement).acquire();
                stmt.bindLong(1, sessionId);
                try {
                    ((RoomDatabase) dao.database).beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        ((RoomDatabase) dao.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) dao.database).endTransaction();
                    }
                } finally {
                    ((SharedSQLiteStatement) dao.deleteSliderJumpsStatement).release(stmt);
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        // All branches call runDelete, which switches on type again, and return Unit.INSTANCE as
        // the callable's result.
        switch (type) {
            case 0: {
                runDelete();
                return unit;
            }
            case 1: {
                runDelete();
                return unit;
            }
            default: {
                runDelete();
                return unit;
            }
        }
    }
}
