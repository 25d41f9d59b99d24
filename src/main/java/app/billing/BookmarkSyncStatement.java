/*
 * Supplies the SQL for a Room shared statement picked by variant: 0 sets isSynced to a bound value
 * on every bookmark whose isSynced is 0, and any other value marks the bookmark with the bound
 * start_index as synced.
 */
package app.billing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookmarkSyncStatement extends SharedSQLiteStatement {
    public final int variant;

    public BookmarkSyncStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE bookmarks SET isSynced = ?  WHERE isSynced = 0";
            default:
                return "UPDATE bookmarks SET isSynced = 1 WHERE start_index = ?";
        }
    }
}
