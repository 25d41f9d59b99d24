/*
 * Adapts a CleanupTask to clearing the reader-settings table: run passes a ClearDatabaseCoroutine
 * bound to the stored database, with GlobalScope, to xw.f_2.h.
 */
package app.reader.layout;

import callbacks.CleanupTask;

import com.bellador.reader.repo.database.WideReaderDatabase;

public final class DatabaseCleanup implements CleanupTask {
    public final WideReaderDatabase database;

    public DatabaseCleanup(WideReaderDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        // A fresh coroutine object is built on every run.
        xw.f_2.h(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new ClearDatabaseCoroutine(this.database, null), 3);
    }
}
