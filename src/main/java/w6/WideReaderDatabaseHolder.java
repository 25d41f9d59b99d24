package w6;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One schema step of the app's Room databases, from startVersion to startVersion + 1. The second
 * constructor argument only chooses an overload and is not kept. The statements of these steps
 * are not in the tree, so a step changes nothing: a file at an older version reaches Room's schema
 * check after the steps and fails there, rather than opening with a wrong schema.
 */
public final class WideReaderDatabaseHolder extends Migration {
    public WideReaderDatabaseHolder(int startVersion) {
        super(startVersion, startVersion + 1);
    }

    public WideReaderDatabaseHolder(int startVersion, Object overload) {
        this(startVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
