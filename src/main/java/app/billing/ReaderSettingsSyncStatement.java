package app.billing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared reader_settings statements of ReaderSettingsDao: kind 0 deletes every row. No query
 * of kind 1 is in the tree, so acquiring it fails.
 */
public final class ReaderSettingsSyncStatement extends SharedSQLiteStatement {
    public final int variant;

    public ReaderSettingsSyncStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        if (variant == 0) {
            return "DELETE FROM reader_settings";
        }
        throw new IllegalStateException("No reader_settings statement of kind " + variant);
    }
}
