/*
 * Supplies the SQL for a Room shared statement on highlight_v3, picked by the mode given at
 * construction.
 */
package app.billing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HighlightUpdateStatement extends SharedSQLiteStatement {
    public final int mode;

    public HighlightUpdateStatement(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Mode 0 deletes the highlight matched by start, end and chapter. Mode 1 sets isSynced to a
     * bound value on every row still at 0, and mode 2 marks the matched row synced. Mode 3 sets
     * its note, and any other mode sets its color. In modes 3 and up the SET value is placeholder
     * 1, ahead of the three match values.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "delete from highlight_v3 where chapter_start_offset == ? AND chapter_end_offset == ? AND chapter_number == ?";
            case 1:
                return "UPDATE highlight_v3 SET isSynced = ?  WHERE isSynced = 0";
            case 2:
                return "UPDATE highlight_v3 SET isSynced = 1 WHERE chapter_start_offset == ? AND chapter_end_offset == ? AND chapter_number == ?";
            case 3:
                return "UPDATE highlight_v3 SET note = ? WHERE chapter_start_offset == ? AND chapter_end_offset == ? AND chapter_number == ?";
            default:
                return "UPDATE highlight_v3 SET color = ? WHERE chapter_start_offset == ? AND chapter_end_offset == ? AND chapter_number == ?";
        }
    }
}
