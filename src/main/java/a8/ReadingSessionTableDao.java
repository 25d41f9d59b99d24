/*
 * Reads and writes the reading_session table through Room. The constructor keeps the database and
 * builds the insert adapter and a delete-by-id statement. insertSession writes one row inside a
 * transaction, and getAllSessions maps every row to a model. The fields are typed as Object, so
 * each method casts them back before use.
 */
package a8;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.persistence.EntityInsertAdapter;

import com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel;

import java.util.ArrayList;
import java.util.List;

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
        // The ? is bound to the session id by whoever acquires this statement.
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
            // Marked successful before returning. If the insert throws, endTransaction in finally
            // runs without the mark, and the transaction is not committed.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /** Every stored session, oldest id first. */
    public List<ReadingSessionDatabaseModel> getAllSessions() {
        RoomDatabase database = (RoomDatabase) primaryMap;
        database.assertNotSuspendingTransaction();
        // The query takes no bind arguments, so the count passed is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `body` FROM reading_session ORDER BY id", 0);
        Cursor cursor = database.query(query, null);
        try {
            List<ReadingSessionDatabaseModel> sessions = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ReadingSessionDatabaseModel session = new ReadingSessionDatabaseModel();
                // Column 0 (the row id) is stored in timestamp, and column 1 (body) is stored in
                // payload.
                session.timestamp = cursor.getLong(0);
                session.payload = cursor.getString(1);
                sessions.add(session);
            }
            return sessions;
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
