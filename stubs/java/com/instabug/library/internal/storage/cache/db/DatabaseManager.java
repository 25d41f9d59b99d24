// Stand-in for the Instabug SDK's database access (com.instabug.library:instabug-core), which no registry here
// serves: opens the SDK's own SQLite database in the app's data folder. The SDK's schema is not part of the stand-in,
// so a table no one created makes its callers' queries fail, which they log and answer with an empty result.
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.Instabug;

public final class DatabaseManager {
    private SQLiteDatabase database;

    public synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            Context context = Instabug.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("Instabug has no application context yet");
            }
            database = context.openOrCreateDatabase("instabug.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
