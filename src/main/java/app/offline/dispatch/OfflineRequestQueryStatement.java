package app.offline.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The offline_request statements: kind 0 deletes one row by id, kind 1 empties the table, kind 2
 * stores a row's failed-attempt count.
 */
public final class OfflineRequestQueryStatement extends SharedSQLiteStatement {
    public final int kind;

    public OfflineRequestQueryStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM offline_request WHERE id = ?";
            case 1:
                return "DELETE FROM offline_request";
            default:
                return "UPDATE offline_request SET failed_attempts = ? WHERE id = ?";
        }
    }
}
