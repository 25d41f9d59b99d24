package a8;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.persistence.EntityInsertAdapter;

import com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel;

/**
 * The reading_session DAO of BelladorDB: primaryMap is the database, secondaryMap the insertion
 * adapter and fallback the statement that deletes one session by id (z7.ReadingSessionStore).
 */
public final class ReadingSessionTableDao {
    public final Object primaryMap;
    public final Object secondaryMap;
    public final Object fallback;

    public ReadingSessionTableDao(RoomDatabase database) {
        primaryMap = database;
        secondaryMap = new EntityInsertAdapter(this, database, 10);
        fallback = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM reading_session WHERE id = ?";
            }
        };
    }

    /** Inserts or replaces the session row and returns its id. */
    public long insertSession(ReadingSessionDatabaseModel session) {
        RoomDatabase database = (RoomDatabase) primaryMap;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = ((EntityInsertAdapter) secondaryMap).insertAndReturnId(session);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }
}
