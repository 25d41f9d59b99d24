package app.audiobook.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The preferences DAO and the progress DAO of AudioBookDatabase: the database, the insert adapter
 * of its table and the statement that deletes a book's rows (see AudioBookDatabase_Impl).
 */
public final class IdStatementDao {
    public RoomDatabase database;
    public EntityInsertionAdapter attachCallback;
    public SharedSQLiteStatement handlerCallback;

    public final RoomDatabase getDb() {
        return database;
    }
}
