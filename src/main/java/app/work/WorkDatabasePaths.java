package app.work;

import androidx.work.Logger;

/** WorkManager's database-path names that AppUtils.migrateWorkDatabase uses: its log tag and the database's side files. */
public final class WorkDatabasePaths {
    public static final String logTag = Logger.tagWithPrefix("WrkDbPathHelper");
    public static final String[] fileSuffixes = {"-journal", "-shm", "-wal"};

    private WorkDatabasePaths() {
    }
}
